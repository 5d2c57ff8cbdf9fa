/*
 * RecyclerView adapter that shows the public messages list, one row per message with the sender
 * name and the text, inflated from adapter_message_view. Callers change the list directly and must
 * make the matching notify call themselves, because the adapter does not observe its own list.
 */
package com.ralridor.drawntogether.ui.messages.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.model.Message;

import java.util.ArrayList;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    /**
     * Public and mutable; the presenter inserts new messages at index 0, so the front of the list
     * is the newest end.
     */
    public ArrayList<Message> messages = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_message_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text1.setText(messages.get(position).name);
        // Messages from one particular user id get the accent color
        holder.text1.setTextColor(messages.get(position).user.equals("umLrqT9lDXROBJYCJjoww5Yk3lN2") ?
                holder.itemView.getResources().getColor(R.color.colorAccent) :
                holder.itemView.getResources().getColor(R.color.colorPrimary));
        holder.text2.setText(messages.get(position).text);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up by the platform ids text1 and text2, so the row layout must define both views
         * as AppCompatTextView or the casts fail.
         */
        public final AppCompatTextView text1, text2;

        public ViewHolder(View view) {
            super(view);
            text1 = (AppCompatTextView) view.findViewById(android.R.id.text1);
            text2 = (AppCompatTextView) view.findViewById(android.R.id.text2);
        }
    }
}
