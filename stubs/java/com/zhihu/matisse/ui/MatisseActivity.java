// Stand-in for Matisse (com.zhihu.matisse.ui.MatisseActivity): the picker. It lists the images of
// MediaStore (newest first, only the chosen MIME types) in a grid, lets the user tick up to
// maxSelectable of them (numbered when countable; a filter's refusal is shown as a toast) and
// returns the ticked Uris with RESULT_OK, or RESULT_CANCELED on back.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    private final List<Item> mItems = new ArrayList<>();
    private final ArrayList<Uri> mSelected = new ArrayList<>();
    private SelectionCreator mSpec;
    private Button mApply;
    private BaseAdapter mAdapter;

    private static class Item {
        Uri uri;
        String mime;
        long size;
        int width, height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpec = SelectionCreator.current;
        if (mSpec == null) {
            finish();
            return;
        }
        setRequestedOrientation(mSpec.orientation);
        float density = getResources().getDisplayMetrics().density;
        int column = mSpec.gridExpectedSize > 0 ? mSpec.gridExpectedSize : Math.round(120 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mApply = new Button(this);
        mApply.setOnClickListener(v -> {
            // Only the Uris are returned; Matisse's activity also returns the file paths under a
            // second extra.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, mSelected));
            finish();
        });
        root.addView(mApply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView grid = new GridView(this);
        grid.setColumnWidth(column);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        load();
        int thumb = Math.round(column * mSpec.thumbnailScale);
        mAdapter = new BaseAdapter() {
            @Override public int getCount() { return mItems.size(); }
            @Override public Object getItem(int position) { return mItems.get(position); }
            @Override public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(MatisseActivity.this);
                    cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, column));
                    ImageView image = new ImageView(MatisseActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView mark = new TextView(MatisseActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setGravity(Gravity.CENTER);
                    int s = Math.round(24 * density);
                    cell.addView(mark, new FrameLayout.LayoutParams(s, s, Gravity.TOP | Gravity.END));
                }
                Item item = mItems.get(position);
                ImageView image = (ImageView) cell.getChildAt(0);
                TextView mark = (TextView) cell.getChildAt(1);
                // Every item, GIFs included, goes through loadThumbnail; Matisse calls
                // loadGifThumbnail for GIFs.
                if (mSpec.imageEngine != null) mSpec.imageEngine.loadThumbnail(MatisseActivity.this, thumb, image, item.uri);
                int index = mSelected.indexOf(item.uri);
                mark.setBackgroundColor(index >= 0 ? 0xFF1E8AE8 : 0x66000000);
                mark.setText(index >= 0 ? (mSpec.countable ? String.valueOf(index + 1) : "✓") : "");
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        // A tap on a cell only ticks or unticks it; in Matisse, a tap on the image opens a preview
        // and ticking goes through the check box.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mItems.get(position)));
        updateApply();
    }

    /**
     * All matching images go into one flat list; Matisse groups them into albums the user can
     * switch between.
     */
    private void load() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                Item item = new Item();
                item.mime = c.getString(1);
                if (!mSpec.accepts(item.mime)) continue;
                item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
                item.size = c.getLong(2);
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                mItems.add(item);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(Item item) {
        if (mSelected.remove(item.uri)) {
            mAdapter.notifyDataSetChanged();
            updateApply();
            return;
        }
        for (Filter filter : mSpec.filters) {
            String refusal = filter.filter(this, item.mime, item.size, item.width, item.height);
            if (refusal != null) {
                Toast.makeText(this, refusal, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (mSelected.size() >= mSpec.maxSelectable) {
            Toast.makeText(this, "最多只能选择 " + mSpec.maxSelectable + " 张", Toast.LENGTH_SHORT).show();
            return;
        }
        mSelected.add(item.uri);
        mAdapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        mApply.setText("确定(" + mSelected.size() + "/" + mSpec.maxSelectable + ")");
        mApply.setEnabled(!mSelected.isEmpty());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
