/*
 * A FileProvider subclass with no code of its own; all of its behaviour is inherited.
 */
package com.welmevik.admin;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
