/*
 * Builds the album screen for an AlbumActivity. It inflates the album layout into itself and reads
 * the picture paths from the intent extra "piclist". It stores the list, the gallery, the position
 * label and an AlbumImageAdapter on the activity through its static setters. The gallery gets the
 * adapter and an AlbumItemSelectListener, which rewrites the label when the selection changes.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.AlbumActivity;
import cn.zhui.client75043.R;

public final class AlbumLayout extends RelativeLayout {
	
	final AlbumActivity album;

	public AlbumLayout(AlbumActivity activity, Context context) {
		super(context);
		
		album = activity;

		inflate(context, R.layout.album, this);

		AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));

		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.album_gallery));
		AlbumActivity.setPositionView(activity, (TextView) findViewById(R.id.album_position));

		// Starts the label at the first picture, e.g. "1/5" for five paths; the intent must carry
		// "piclist", since a missing array fails on .length here.
		AlbumActivity.getPositionView(activity).setText("1/" + AlbumActivity.getPicList(activity).length);

		AlbumActivity.setImageAdapter(activity, new AlbumImageAdapter(activity, activity, AlbumActivity.getPicList(activity)));

		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getImageAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectListener(this, activity));
		
		activity.setupView(null, null);
	}

}
