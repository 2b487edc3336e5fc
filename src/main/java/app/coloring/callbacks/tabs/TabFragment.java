/*
 * Builds each tab page's view in code from the position argument set by newInstance. Page 0 gets a
 * config text view and an ad frame. It shows the configs ConfigManager already holds, is refreshed
 * through onDataResponse, and loads a native ad on each resume. Page 2 gets a shop button. The
 * view fields are cleared in onDestroyView.
 */
package app.coloring.callbacks.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.coloring.callbacks.config.ConfigEntry;
import app.coloring.callbacks.config.ConfigManager;
import app.monetize.AdManager;
import app.monetize.BannerAdListener;
import app.monetize.ShopDialog;
import paint.by.number.tap.coloring.stranger.thing.R;

/**
 * One tab page: its title; page 0 also shows the received config and the native ad, page 2 opens the shop.
 */
public class TabFragment extends Fragment {
    /**
     * Indexed by position, so only positions 0 to 2 are valid; any other throws
     * ArrayIndexOutOfBoundsException in onCreateView.
     */
    private static final int[] TITLES = {R.string.title_paint, R.string.title_my_art, R.string.title_settings};
    private TextView configView;
    private FrameLayout adFrame;

    public static TabFragment newInstance(int position) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // The position is kept in the arguments rather than a field so it survives when the
        // FragmentManager recreates the fragment.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();
        int position = requireArguments().getInt("position");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(ctx);
        title.setText(TITLES[position]);
        title.setTextSize(22);
        root.addView(title);
        if (position == 0) {
            configView = new TextView(ctx);
            root.addView(configView);
            adFrame = new FrameLayout(ctx);
            root.addView(adFrame);
            // Fills the view with configs that arrived before it existed, such as one restored by
            // ConfigLoadTask.
            for (ConfigEntry entry : ConfigManager.getInstance().entries.values()) {
                onDataResponse(entry.cmd);
            }
        } else if (position == 2) {
            Button shop = new Button(ctx);
            shop.setText(R.string.shop);
            shop.setOnClickListener(v -> new ShopDialog(getActivity()).show());
            root.addView(shop);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adFrame is null on pages 1 and 2 and after onDestroyView, so only page 0 with a live
        // view requests the ad.
        if (adFrame != null) {
            AdManager.showNativeAd(requireActivity(), adFrame, 1, new BannerAdListener());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps onDataResponse and onResume from touching views of a destroyed
        // hierarchy.
        configView = null;
        adFrame = null;
    }

    /** Shows the config of the entry with this cmd (page 0 only, once its view exists). */
    public void onDataResponse(int cmd) {
        if (configView == null) {
            return;
        }
        for (ConfigEntry entry : ConfigManager.getInstance().entries.values()) {
            // When several entries share the cmd, the last one with a config wins. An entry
            // without a config leaves the text unchanged.
            if (entry.cmd == cmd && entry.config != null) {
                configView.setText(entry.config);
            }
        }
    }
}
