/*
 * Lists plain strings, one server_item row per string, with the text placed on the server_text
 * view. The list is kept by reference, so the caller's changes appear once the adapter is
 * notified.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;

import java.util.List;

public class Server_Adapter extends RecyclerView.Adapter<Server_Adapter.ServerViewHolder> {

    private Context context;
    private View view;
    private List<String> data;

    public Server_Adapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_item, parent, false);
        ServerViewHolder viewHolder = new ServerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        // The string at the row's position is shown unchanged.
        holder.textView.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ServerViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ServerViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once when the holder is made, so binding only has to set
            // its text.
            textView = (TextView) itemView.findViewById(R.id.server_text);
        }
    }
}
