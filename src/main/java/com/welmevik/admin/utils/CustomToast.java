/*
 * Shows a short toast whose body is the custom_toast layout, with the message placed in its
 * tv_toast text view. If the context returns no inflater service, nothing is shown.
 */
package com.welmevik.admin.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welmevik.admin.R;

public class CustomToast {

    public void ShowCustomToast(String message, Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied.
            View layout = inflater.inflate(R.layout.custom_toast, null);
            TextView textView = layout.findViewById(R.id.tv_toast);
            textView.setText(message);

            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }

    }

}
