// Stand-in for lzy ImagePicker's com.lzy.imagepicker.ui.ImageGridActivity: instead of its own grid it starts Android's
// image picker (with the camera offered when ImagePicker says so), keeps up to the select limit of the images that
// come back as local files, and posts them as a PickFinishEvent.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.PickFinishEvent;
import com.lzy.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        ImagePicker picker = ImagePicker.getInstance();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.isMultiMode() && picker.getSelectLimit() > 1);
        Intent intent = Intent.createChooser(pick, null);
        if (picker.isShowCamera()) {
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
            ArrayList<ImageItem> images = new ArrayList<>();
            try {
                for (Uri uri : uris.subList(0, Math.min(uris.size(), ImagePicker.getInstance().getSelectLimit()))) {
                    images.add(item(toFile(uri)));
                }
                Bitmap photo = uris.isEmpty() ? (Bitmap) data.getParcelableExtra("data") : null;
                if (photo != null) images.add(item(save(photo)));
            } catch (IOException e) {
                images.clear();
            }
            if (!images.isEmpty()) {
                EventBus.getDefault().post(new PickFinishEvent(images));
                setResult(RESULT_OK);
            }
        }
        finish();
    }

    private static ImageItem item(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    private File newFile() {
        File folder = new File(getCacheDir(), "picked");
        folder.mkdirs();
        return new File(folder, System.nanoTime() + ".jpg");
    }

    /** A file Uri is used as it is; other content is copied to a file of this app. */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = newFile();
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private File save(Bitmap photo) throws IOException {
        File file = newFile();
        OutputStream out = new FileOutputStream(file);
        try {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}
