/*
 * Hosts a barcode scanner screen whose camera decoding is driven by the scanning library's
 * CaptureManager over the layout's DecoratedBarcodeView. The base-activity hooks read the prompt
 * text from the launching intent into a page title and push it into the view model, and they wire
 * the back button. onCreate builds the manager and starts decoding, and each later lifecycle
 * callback is forwarded to that manager, so capture must exist before onResume runs.
 */
package com.zaldarel.szpos.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.base.ScanViewModel;
import com.zaldarel.szpos.databinding.ActivityCustomCaptureBinding;

public class CameraScanActivity extends BaseActivity<ActivityCustomCaptureBinding, ScanViewModel> {
    private static final String TAG = "CameraScanActivity";
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private String pageTitle;


    public CameraScanActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is read only after super.onCreate returns, and the same view instance is
        // later used for key handling.
        barcodeScannerView = binding.dbvCustom;

        capture = new CaptureManager(this, barcodeScannerView);
        // Passing savedInstanceState lets the manager restore its own scan state after recreation;
        // decode then starts a continuous attempt.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        // The extra is kept for the page title; when it is empty or missing the title is left
        // unset.
        String title = intent.getStringExtra("PROMPT_MESSAGE");
        if (!TextUtils.isEmpty(title)) {
            pageTitle = title;
            // Blanking the extra means any later read of this intent's prompt gets an empty
            // string, so the text appears only as the page title.
            intent.putExtra("PROMPT_MESSAGE", "");
        }
    }

    @Override
    public void initData() {
        logger.debug("进入扫码页面");
    }

    @Override
    public void initViewObservable() {
        binding.back.setOnClickListener(v -> {
            finish();
        });

        //设置标题
        viewModel.title.set(pageTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();

        capture.onResume();
    }

    @Override
    protected void onPause() {
        // The manager pauses the camera before the activity itself pauses, and on destroy it is
        // released before the activity tears down.
        capture.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        capture.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager adds its state to the bundle after the base class has written its own.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets first refusal of each key, and only keys it does not consume go to
        // the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_custom_capture;
    }

    @Override
    public int initVariableId() {
        return 60;
    }
}
