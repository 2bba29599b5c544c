/*
 * Fragment that inflates a fixed layout and reads a tab name from its arguments. newInstance
 * stores the given type under the key "param1", and onCreateView copies it into mTabName,
 * replacing the default only when arguments exist.
 */
package com.example.lenovo.medicinechildproject.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lenovo.medicinechildproject.R;

public class HomeFg extends Fragment {
    private static final String TYPE = "param1";
    private View view;
    Unbinder unbinder;
    private String mTabName = "分类";

    /**
     * An empty public constructor is needed so the framework can recreate the fragment, and the
     * arguments are restored with it.
     */
    public HomeFg() {
    }

    public static HomeFg newInstance(String type) {
        HomeFg fragment = new HomeFg();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shou_ye, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // getString returns null if the arguments lack the key, and that null replaces the
            // default name.
            mTabName = getArguments().getString(TYPE);
        }
        return view;
    }
}
