package com.welmevik.admin.models;

/**
 * Return type of the notice and reply uploads. No caller reads any member of it yet.
 */
public class CommonResponse1 {

}
