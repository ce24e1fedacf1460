/*
 * Builds one list row per category. A row view is inflated only when no recycled view is supplied,
 * and its view lookups are cached in a ViewHolder stored as a keyed tag. Tapping a row's options
 * area opens LoveActivity with that row's category id.
 */
package com.melvalia.hindijokes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lists categories. titleArr, hindiNames and id are parallel arrays, so they must have equal length
 * and matching order.
 */
public class MyAdapter extends ArrayAdapter<String> {
	private final Context context;

	private static class ViewHolder {

		private TextView txtTopValue;
		private RelativeLayout optionsLay;
		private TextView txtHindivalue;

	}

	private final String[] hindiNames;
	private final String[] titleArr;
	private final int[] id;

	public MyAdapter(Context context, String[] titleArr, String[] hindiNames,
			int[] id) {
		super(context, R.layout.customlist, titleArr);
		this.context = context;
		this.titleArr = titleArr;
		this.hindiNames = hindiNames;
		this.id = id;

	}

	@SuppressLint({ "InflateParams", "ViewTag" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		try {
			System.out.println(rowView);
			ViewHolder listViewHolder;
			// Inflates and caches lookups only for new rows; recycled rows reuse the holder from
			// their tag.
			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.customlist, null);

				listViewHolder = new ViewHolder();

				listViewHolder.txtTopValue = rowView
						.findViewById(R.id.tv_ringname);

				listViewHolder.txtHindivalue = rowView
						.findViewById(R.id.tv_hindi);
				listViewHolder.optionsLay = rowView
						.findViewById(R.id.optionsLay);

				// Stored under the R.string.view_holder key rather than the plain tag, and read
				// back with the same key.
				rowView.setTag(R.string.view_holder, listViewHolder);

			} else {
				listViewHolder = (ViewHolder) (rowView
						.getTag(R.string.view_holder));
			}

			listViewHolder.optionsLay.setClickable(true);
			listViewHolder.optionsLay.setFocusable(true);

			// A row whose title is null keeps whatever text and listener its recycled view already
			// had.
			if (titleArr[position] != null) {
				listViewHolder.txtTopValue.setText(titleArr[position]);
				listViewHolder.txtHindivalue.setText(hindiNames[position]);

				listViewHolder.optionsLay
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								Intent in = new Intent(context,
										LoveActivity.class);
								// position is final, so each listener keeps its own row's id,
								// which LoveActivity reads as the "data" extra.
								in.putExtra("data", id[position]);
								context.startActivity(in);
							}
						});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rowView;
	}

}
