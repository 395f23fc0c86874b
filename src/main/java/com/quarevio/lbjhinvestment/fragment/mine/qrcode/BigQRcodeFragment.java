/*
 * Shows one code at full size, either a QR code with the app icon passed in or a barcode turned on
 * its side, chosen by the type in the arguments that newInstance builds. doBusiness saves the
 * current screen brightness mode and level, then forces the level to 255 while the code is shown.
 * Tapping either image writes the saved values back and pops the back stack. onDestroyView writes
 * them back again, so leaving by any route restores the screen.
 */
package com.quarevio.lbjhinvestment.fragment.mine.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.utils.ScreenLightUtils;
import com.quarevio.lbjhinvestment.utils.brcodecreate.BarcodeCreater;
import com.quarevio.lbjhinvestment.utils.brcodecreate.EncodingHandler;
import com.google.zxing.WriterException;

/**
 * @ClassName BigQRcodeFragment
 * @Description 二维码大图
 */
public class BigQRcodeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the text to encode, taken from the "content" argument; it stays empty if no argument
     * is given.
     */
    private String mContent = "";
    //二维码大图
    private ImageView iv_er;
    //条形码大图
    private ImageView iv_tiao;
    private Matrix matrix = new Matrix();
    //条形码
    public static final int TIAO_CODE = 1;
    //二维码
    public static final int ER_CODE = 2;

    /**
     * Defaults to the barcode; doBusiness only tests for ER_CODE, so any other value also takes
     * the barcode path.
     */
    private int CODETYPE = TIAO_CODE;

    /**
     * These keep the values read in doBusiness so onClick and onDestroyView can restore them; they
     * are 0 until doBusiness runs.
     */
    private int ScreenBrightness = 0;
    private int ScreenMode = 0;

    /**
     * The keys "content" and "codeType" must match the ones read in initParms.
     */
    public static BigQRcodeFragment newInstance(String content, int codeType) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("codeType", codeType);
        BigQRcodeFragment fragment = new BigQRcodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        mContent = parms.getString("content");
        // Bundle.getInt returns 0 when the key is missing, which matches neither constant and so
        // falls to the barcode branch.
        CODETYPE = parms.getInt("codeType");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_big_qrcode;
    }

    @Override
    public void initView(View view) {
        iv_tiao = (ImageView) view.findViewById(R.id.iv_tiao);
        iv_er = (ImageView) view.findViewById(R.id.iv_er);

        iv_tiao.setOnClickListener(this);
        iv_er.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        //点击二维码或者条形码获得系统亮度调高，离开此界面还原系统亮度
        ScreenMode = ScreenLightUtils.getScreenMode(getActivity());//系统亮度模式
        // Both the mode and the level are saved before the level is changed, so the restore puts
        // back what the user had.
        ScreenBrightness = ScreenLightUtils.getScreenBrightness(getActivity());
        ScreenLightUtils.setScreenBrightness(getActivity(), 255);

        if (CODETYPE == ER_CODE) {
            iv_er.setVisibility(View.VISIBLE);
            Bitmap qrCodeBitmap = null;
            try {
                // If encoding throws WriterException, qrCodeBitmap stays null and
                // setImageBitmap(null) leaves the view blank.
                qrCodeBitmap = EncodingHandler.createCode(mContent, 700,
                        BitmapFactory.decodeResource(getResources(), R.drawable.app_icon), 40);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            iv_er.setImageBitmap(qrCodeBitmap);
        } else {
            iv_tiao.setVisibility(View.VISIBLE);
            Bitmap bitmap = BarcodeCreater.creatBarcode(MApplication.gainContext(), mContent, 990, 350, true);
            //竖着看
            matrix.setRotate(90);
            // If the barcode comes back 990 wide and 350 high, the rotated copy is 350 wide and
            // 990 high, running down the length of a portrait screen.
            bitmap = Bitmap.createBitmap(bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix, true);
            iv_tiao.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_er:
            // Both images share one handler, so a tap on either one closes the view.
            case R.id.iv_tiao:
                //把以前的亮度改为点击二维码或者条形码之前的亮度
                ScreenLightUtils.setScreenBrightness(getActivity(), ScreenBrightness);
                ScreenLightUtils.setScreenMode(getActivity(), ScreenMode);
                // Undoes the transaction that QRcodeAllFragment added with addToBackStack,
                // returning to the small codes.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Restoring here also covers the system back key, where onClick never runs; after a tap it
        // simply writes the same saved values a second time.
        super.onDestroyView();
        //离开此界面还原系统亮度
        ScreenLightUtils.setScreenBrightness(getActivity(), ScreenBrightness);
        ScreenLightUtils.setScreenMode(getActivity(), ScreenMode);
    }
}
