/*
 * Feeds a ListView from a list of IDataGetter items, each row showing the item's title and, when
 * available, its small image. setData must be called before the list asks for rows, since getCount
 * reads the list directly and the field starts null.
 */
package com.selvonia.androidparc.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvonia.androidparc.R;

import java.util.ArrayList;

public class EfficientAdapter extends BaseAdapter {
	
    private LayoutInflater mInflater;
    /**
     * Held by reference; setData stores the caller's list without copying it.
     */
    private ArrayList<IDataGetter> _data;
    
    public void setData(ArrayList<IDataGetter> data){
    	_data = data;
    }
    
    public EfficientAdapter(Context context) {
        mInflater = LayoutInflater.from(context); 
    }
 
    public int getCount() {
        return _data.size();
    }

    /**
     * Both item and id are just the row position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        IDataGetter lCurrent = _data.get(position);
        // A new row is inflated on every call, and the recycled convertView is ignored.
        View currentView = mInflater.inflate(R.layout.listview, null);
        
        TextView currentTextView = (TextView) currentView.findViewById(R.id.TextView01);
        currentTextView.setText(lCurrent.getTitle()); 

        ImageView postImage = (ImageView) currentView.findViewById(R.id.PostImage);
        
        // For a ParcPost this may download the bitmap on first use; a null result, as from
        // ErrorPost, leaves the ImageView at its layout default.
        Bitmap currentSmallBitmap =  lCurrent.getSmallImage();
        
        if (currentSmallBitmap != null) {
        	postImage.setImageBitmap(lCurrent.getSmallImage());
        }

        return currentView;
    }
}
