// Stand-in for PictureSelector 2.x's picker screen (not served on android.support): lists the
// device's pictures (DCIM, Pictures) or videos (DCIM, Movies), lets up to the maximum be ticked,
// and on "完成" returns them; picked images are also written as a compressed JPEG in the cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private int mimeType;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mimeType = getIntent().getIntExtra(PictureSelector.EXTRA_TYPE, PictureMimeType.ofImage());
        max = getIntent().getIntExtra(PictureSelector.EXTRA_MAX, 9);
        // Any type but video lists images only here, while in the library ofAll lists both images
        // and videos and ofAudio lists audio.
        boolean video = mimeType == PictureMimeType.ofVideo();
        // Walks the public DCIM and Pictures or Movies folders, whereas the library queries
        // MediaStore for the device's media.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), video);
        collect(Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), video);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        @SuppressWarnings("unchecked")
        List<LocalMedia> selected = (List<LocalMedia>) getIntent().getSerializableExtra(PictureSelector.EXTRA_SELECTED);
        if (selected != null) {
            for (LocalMedia media : selected) {
                int index = files.indexOf(new File(media.getPath()));
                if (index >= 0) {
                    listView.setItemChecked(index, true);
                }
            }
        }
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private void collect(File dir, boolean video) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            boolean isVideo = name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv");
            boolean isImage = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
            if (child.isDirectory()) {
                collect(child, video);
            } else if (video ? isVideo : isImage) {
                files.add(child);
            }
        }
    }

    private void finishWithResult() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                result.add(new LocalMedia(files.get(i).getAbsolutePath(), mimeType));
            }
        }
        // The limit is checked only on 完成 here, and a toast rejects the whole choice. The library
        // stops further ticks once the maximum is reached.
        if (result.size() > max) {
            Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getIntent().getBooleanExtra(PictureSelector.EXTRA_COMPRESS, false) && mimeType == PictureMimeType.ofImage()) {
            for (LocalMedia media : result) {
                media.setCompressPath(compress(media.getPath()));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }

    private String compress(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        File out = new File(getCacheDir(), "compress_" + new File(path).getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
