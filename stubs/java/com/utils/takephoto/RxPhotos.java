// Stand-in for the takephoto module's com.utils.takephoto.RxPhotos: a choice dialog of the option labels; the chosen
// option (a camera one if its permissions include CAMERA, else the album) starts Android's own capture or pick intent
// from a headless fragment, and the image that comes back is scaled, saved under the PhotoBean's folder and reported.
package com.utils.takephoto;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RxPhotos {
    private final FragmentActivity activity;
    private String[] types = new String[0];
    private String[][] permissions = new String[0][];
    private PhotoBean bean;
    private TakePhotoListener listener;

    private RxPhotos(FragmentActivity activity) {
        this.activity = activity;
    }

    public static RxPhotos getInstance(Activity activity) {
        return new RxPhotos((FragmentActivity) activity);
    }

    public RxPhotos requestType(String[] types) {
        this.types = types;
        return this;
    }

    public RxPhotos requestPermission(String[][] permissions) {
        this.permissions = permissions;
        return this;
    }

    public RxPhotos requestBean(PhotoBean bean) {
        this.bean = bean;
        return this;
    }

    public RxPhotos setTakePhotoResultListener(TakePhotoListener listener) {
        this.listener = listener;
        return this;
    }

    public void createPopup() {
        new AlertDialog.Builder(activity)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.takeCancel();
                    }
                })
                .show();
    }

    private void choose(int which) {
        PhotoFragment fragment = new PhotoFragment();
        fragment.permissions = which < permissions.length ? permissions[which] : new String[0];
        boolean camera = Arrays.asList(fragment.permissions).contains(Manifest.permission.CAMERA);
        fragment.intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.bean = bean;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "rx_photos").commitNowAllowingStateLoss();
        fragment.start();
    }

    /** Headless fragment: asks for the missing permissions, starts the intent and takes its result. */
    public static class PhotoFragment extends Fragment {
        String[] permissions;
        Intent intent;
        PhotoBean bean;
        TakePhotoListener listener;

        void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) launch();
            else requestPermissions(missing.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            for (int result : results) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    done(null, "没有权限");
                    return;
                }
            }
            launch();
        }

        private void launch() {
            try {
                startActivityForResult(intent, 2);
            } catch (ActivityNotFoundException e) {
                done(null, "没有可用的应用");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK) {
                remove();
                listener.takeCancel();
                return;
            }
            try {
                Bitmap picture = decode(data);
                if (picture == null) {
                    done(null, "没有取到图片");
                    return;
                }
                Bitmap scaled = scale(picture);
                save(scaled);
                done(scaled, null);
            } catch (IOException e) {
                done(null, e.getMessage());
            }
        }

        private Bitmap decode(Intent data) throws IOException {
            if (data == null) return null;
            Uri uri = data.getData();
            if (uri == null) return data.getParcelableExtra("data");
            InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : getActivity().getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        }

        private Bitmap scale(Bitmap picture) {
            float sx = (float) bean.width / picture.getWidth();
            float sy = (float) bean.height / picture.getHeight();
            float s = bean.crop ? Math.max(sx, sy) : Math.min(sx, sy);
            int w = Math.max(1, Math.round(picture.getWidth() * s));
            int h = Math.max(1, Math.round(picture.getHeight() * s));
            Bitmap scaled = Bitmap.createScaledBitmap(picture, w, h, true);
            if (!bean.crop) return scaled;
            int cw = Math.min(w, bean.width);
            int ch = Math.min(h, bean.height);
            return Bitmap.createBitmap(scaled, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }

        private void save(Bitmap picture) throws IOException {
            File folder = new File(bean.savePath);
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
            OutputStream out = new FileOutputStream(new File(folder, "photo_" + System.currentTimeMillis() + ".jpg"));
            try {
                picture.compress(Bitmap.CompressFormat.JPEG, bean.compress ? 80 : 100, out);
            } finally {
                out.close();
            }
        }

        private void done(Bitmap picture, String failure) {
            remove();
            if (failure == null) listener.takeSuccess(new PhotoResult(picture));
            else listener.takeFail(new PhotoResult(null), failure);
        }

        private void remove() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
