package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * Abstract implementation of {@link AbsListItemAdapterDelegate}.
 */
public abstract class AbstractRowAdapterDelegate<I extends T, T, VH extends RecyclerView.ViewHolder> extends AbsListItemAdapterDelegate<I, T, VH> {

    /**
     * Protected LayoutInflater object to be accessed by the dedicated delegate
     */
    protected LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param context The activity
     */
    public AbstractRowAdapterDelegate(Activity context) {
        // Every subclass inflates its rows through this inflater, which is taken from the activity
        // passed in.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Payloads are ignored, so every partial rebind becomes a full rebind through the two-argument
     * method.
     */
    @Override
    protected void onBindViewHolder(I item, VH vh, List<Object> payloads) {
        onBindViewHolder(item, vh);
    }

    /**
     * Subclasses implement only this form of the bind; it receives the item without payloads.
     */
    protected abstract void onBindViewHolder(T item, VH vh);
}
