/*
 * Lists the files in the app's external Movies folder, sorted by name, in a ListView built in
 * code, and plays the one tapped. onCreate keeps the folder in a field so onItemClick can resolve
 * the tapped name against it. The file reaches an outside player as a FileProvider content URI,
 * with read access granted.
 */
package com.dravovex.video.mute;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/**
 * My Creation: the videos in the app's Movies folder, by name. A tap plays one.
 */
public class GalleryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    File movies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movies = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        String[] names = movies.list();
        // File.list gives no set order, so sorting fixes list positions; with a.mp4 and b.mp4,
        // b.mp4 sits at position 1.
        Arrays.sort(names);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // file: uris fail on targets 24 and up.
        File video = new File(movies, (String) parent.getItemAtPosition(position));
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", video);
        // The read grant lets the receiving player open the content URI, which it otherwise has no
        // access to.
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
