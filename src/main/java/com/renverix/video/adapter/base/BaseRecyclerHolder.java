/*
 * Caches the child views of one RecyclerView row, so each view id is looked up with findViewById
 * only once per holder. setText returns the holder so that calls can be chained.
 */
package com.renverix.video.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

	private View mItemView;
	private final  SparseArray<View> mViews ;
	
	public BaseRecyclerHolder(View itemView) {
		super(itemView);
		this.mItemView = itemView;
		this.mViews = new SparseArray<View>();
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId){
		// A null from findViewById is stored too, but get then returns null again, so a missing id
		// is searched on every call.
		View view = this.mViews.get(viewId);
		if(view == null){
			view = mItemView.findViewById(viewId);
			this.mViews.put(viewId, view) ;
		}
		// The cast is unchecked, so asking for the wrong T fails with a ClassCastException at the
		// caller's assignment.
		return (T) view;
	} 
	
	public BaseRecyclerHolder setText(int viewId , String text){
		((TextView)this.getView(viewId)).setText(text);
		return this ;
	}
}
