/*
 * Holds one list row and finds its TextView (R.id.textView) once when the row is created, so
 * binding code can set text through mTv without looking it up again.
 */
package com.solveria.fskclient.ui.main.fragment.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskclient.R;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public TextView mTv;

    public SimpleTextViewHolder(@NonNull View convertView) {
        super(convertView);
        mTv = convertView.findViewById(R.id.textView);
    }

}
