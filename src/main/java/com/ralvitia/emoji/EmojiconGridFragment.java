/*
 * newInstance puts the emoji array into the fragment's arguments, which the framework keeps across
 * recreation, and the listener into a plain field, which it does not keep. onAttach therefore
 * looks for a listener on the parent fragment or the activity whenever the field is null.
 * onCreateView reads the array back from the arguments into a GridView through an ArrayAdapter. A
 * tap passes the tapped Emojicon to the listener if one was found.
 */
package com.ralvitia.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.ralvitia.emoji.emoji.Emojicon;

/**
 * One emoji category in a grid; a tap hands the emoji to the OnEmojiconClickedListener.
 */
public class EmojiconGridFragment extends Fragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    private OnEmojiconClickedListener mOnEmojiconClickedListener;

    public static EmojiconGridFragment newInstance(Emojicon[] emojicons, OnEmojiconClickedListener listener) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        // Works because Emojicon is Serializable; onCreateView reads the array back under the same
        // key.
        args.putSerializable("emojicons", emojicons);
        fragment.setArguments(args);
        // Set directly on the field, so it is lost when the system recreates the fragment;
        // onAttach covers that case.
        fragment.mOnEmojiconClickedListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After a restore the listener is the host again: a parent fragment or the activity.
        if (mOnEmojiconClickedListener == null) {
            // The parent fragment is checked before the activity, so a nesting fragment wins when
            // both implement the interface.
            if (getParentFragment() instanceof OnEmojiconClickedListener) {
                mOnEmojiconClickedListener = (OnEmojiconClickedListener) getParentFragment();
            } else if (context instanceof OnEmojiconClickedListener) {
                mOnEmojiconClickedListener = (OnEmojiconClickedListener) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.emojicon_grid, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.Emoji_GridView);
        Emojicon[] data = (Emojicon[]) getArguments().getSerializable("emojicons");
        // ArrayAdapter puts each item's toString, the emoji text, into the emojicon_icon TextView
        // of an emojicon_item row.
        gridView.setAdapter(new ArrayAdapter<>(view.getContext(), R.layout.emojicon_item, R.id.emojicon_icon, data));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stays null when neither host implements the interface, and taps are then
                // ignored.
                if (mOnEmojiconClickedListener != null) {
                    mOnEmojiconClickedListener.onEmojiconClicked((Emojicon) parent.getItemAtPosition(position));
                }
            }
        });
        return view;
    }
}
