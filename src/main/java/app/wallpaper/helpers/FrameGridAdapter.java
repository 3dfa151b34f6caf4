/*
 * Feeds a grid from two parallel arrays: titles set the cell count and each item's value, and
 * images[position] supplies each cell's picture, so images must be at least as long as titles.
 */
package app.wallpaper.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolia.armenialivewallpaper.R;

/** The back-key dialog's grid: one cell for each title, with the picture of the same index. */
public class FrameGridAdapter extends BaseAdapter {

	public final Context context;
	public final String[] titles;
	public final int[] images;

	public FrameGridAdapter(Context context, String[] titles, int[] images) {
		this.context = context;
		this.titles = titles;
		this.images = images;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when the grid passes one; only a null convertView inflates a new
		// frame_cell, left unattached because the grid adds it itself.
		View cell = convertView;
		if (cell == null)
			cell = LayoutInflater.from(context).inflate(R.layout.frame_cell, parent, false);
		((ImageView) cell.findViewById(R.id.frameImage)).setImageResource(images[position]);
		((TextView) cell.findViewById(R.id.frameTitle)).setText(titles[position]);
		return cell;
	}
}
