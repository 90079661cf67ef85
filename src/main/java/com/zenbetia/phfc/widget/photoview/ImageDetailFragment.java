package com.zenbetia.phfc.widget.photoview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * One page of the image pager: the image, whole, on a dark ground. imageUrl is a URL, or a file
 * path when it has no scheme.
 */
public class ImageDetailFragment extends Fragment {

    private static final String IMAGE_URL = "url";
    private static final String SOURCE = "source";

    public static ImageDetailFragment newInstance(String imageUrl, String source) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        args.putString(SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = getArguments() == null ? null : getArguments().getString(IMAGE_URL);
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("://")) {
                Picasso.with(getActivity()).load(url).into(imageView);
            } else {
                Picasso.with(getActivity()).load(new File(url)).into(imageView);
            }
        }
        return imageView;
    }
}
