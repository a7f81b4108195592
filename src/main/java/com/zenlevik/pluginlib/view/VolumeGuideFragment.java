/*
 * Shows a full-screen, titleless dialog that guides the user to adjust the volume. It displays a
 * tip in which one part is enlarged and bold, and a close button that calls an optional callback
 * and then dismisses. It supplies BaseDialogFragment with its layout id and the bindView, initView
 * and init hooks. initView relies on bindView having already set tvTip.
 */
package com.zenlevik.pluginlib.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.base.BaseDialogFragment;

/**
 * 引导用户调整音量的GuideFragment
 */

public class VolumeGuideFragment extends BaseDialogFragment {
    private TextView tvTip;
    private ClickCallback clickCallback;

    /**
     * The argument bundle is empty; the dialog takes no parameters.
     */
    public static VolumeGuideFragment newInstance() {
        Bundle args = new Bundle();
        VolumeGuideFragment fragment = new VolumeGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The title is removed here, before the fragment's view becomes the dialog content,
        // because a window feature has to be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);           //去除dialog标题
        getDialog().setCanceledOnTouchOutside(false);//设置外部是否可点击
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, once the dialog has its window, so MATCH_PARENT in both
        // directions overrides the dialog's default wrap size.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_volume_guide;
    }

    @Override
    protected void bindView(View view) {
        tvTip = view.findViewById(R.id.tv_tip);
        TextView tvClose = view.findViewById(R.id.tv_close);
        // The callback is called when one is set; the dialog dismisses either way.
        tvClose.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onClose();
            }
            dismiss();
        });
    }

    @Override
    protected void initView() {
        // Characters 8 and 9 of the tip string (end index 10 is exclusive) are scaled 1.6 times
        // and made bold. The string resource must be at least 10 characters long, otherwise
        // setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(getString(R.string.volume_guide_tip));
        RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(1.6f);
        spannableString.setSpan(sizeSpan01, 8, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 8, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
    }


    @Override
    protected void init() {

    }

    /**
     * The callback is optional; without it, the close button only dismisses the dialog.
     */
    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback {
        void onClose();
    }
}
