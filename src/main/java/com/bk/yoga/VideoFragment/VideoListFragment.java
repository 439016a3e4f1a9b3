/*
 * Lists videos in a plain ListView. onCreateView starts one MessageLoadTask for the first page of
 * VIDEO_TYPE items in category 0. onMessagesLoaded adds each item to both the videos list and the
 * adapter, and a tap opens the video at the same position. Only one page is ever requested, so
 * there is no paging.
 */
package com.bk.yoga.VideoFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.net.messages.MessageLoadTask;
import app.ui.gallery.ImageItem;

/**
 * The "Video" tab: the videos the message server lists, one row each; a tap opens the video in
 * the phone's player.
 */
public class VideoListFragment extends Fragment implements MessageLoadTask.MessageLoadCallback,
        AdapterView.OnItemClickListener {

    final ArrayList<ImageItem> videos = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        // Cleared because the new adapter starts empty; videos and the adapter rows must share
        // positions for onItemClick.
        videos.clear();
        MessageLoadTask loader = new MessageLoadTask(getActivity(), 0L, 0, MessageLoadTask.VIDEO_TYPE, null);
        loader.setListener(this);
        loader.execute();
        return list;
    }

    @Override
    public void onMessagesLoaded(ArrayList<Object> messages) {
        for (Object message : messages) {
            ImageItem video = (ImageItem) message;
            videos.add(video);
            // The row shows the URL's last path segment: a path ending /media/clip1.mp4 shows
            // clip1.mp4.
            adapter.add(Uri.parse(video.getImageUrl()).getLastPathSegment());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videos.get(position).getImageUrl()), "video/*");
        startActivity(intent);
    }
}
