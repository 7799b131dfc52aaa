/*
 * Builds pages of the hack pager. newInstance packs a hack's id, text, author and both counts into
 * the fragment's arguments under Constants keys, and onCreateView later reads only the content and
 * author back into the fragment_hack layout. The arguments are kept with the fragment and given
 * back when the system recreates it, so the page keeps its data.
 */
package com.midemex.lifehacks.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midemex.lifehacks.R;
import com.midemex.lifehacks.settings.Constants;

/**
 * One page of the category pager: shows a hack's content and author, kept in its arguments.
 */
public class HackFragment extends Fragment {

    /**
     * Create pages through this method only: a fragment made with new HackFragment() has no
     * arguments, and onCreateView would fail when it reads them.
     */
    public static HackFragment newInstance(String id, String content, String author, long liked, long viewed) {
        Bundle args = new Bundle();
        args.putString(Constants.HACK_ID, id);
        args.putString(Constants.HACK_CONTENT, content);
        args.putString(Constants.HACK_AUTHOR, author);
        args.putLong(Constants.HACK_LIKED, liked);
        args.putLong(Constants.HACK_VIEWED, viewed);

        HackFragment fragment = new HackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hack, container, false);
        TextView contentView = view.findViewById(R.id.hack_content);
        TextView authorView = view.findViewById(R.id.hack_author);
        contentView.setText(getArguments().getString(Constants.HACK_CONTENT));
        authorView.setText(getArguments().getString(Constants.HACK_AUTHOR));
        return view;
    }
}
