/*
 * Shows the user's id as both a small QR code and a small barcode under the title passed in.
 * Tapping either code replaces content_parent with a BigQRcodeFragment of the matching type. That
 * transaction is put on the back stack, so back, or a tap in the big view, returns here. The id
 * and title arrive through the arguments that newInstance builds.
 */
package com.quarevio.lbjhinvestment.fragment.mine.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.utils.brcodecreate.BarcodeCreater;
import com.quarevio.lbjhinvestment.utils.brcodecreate.EncodingHandler;
import com.google.zxing.WriterException;

/**
 * @ClassName QRcodeAllFragment
 * @Description 我的二维码
 */
public class QRcodeAllFragment extends BaseFragment implements View.OnClickListener {
    //条形码
    private ImageView iv_line;
    //二维码
    private ImageView iv_qcode;
    /**
     * The one value encoded in both codes; it is also passed on to the full-size view.
     */
    private String id;
    private String title;

    /**
     * The keys "id" and "title" must match the ones read in initParms.
     */
    public static QRcodeAllFragment newInstance(String id, String title) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        QRcodeAllFragment fragment = new QRcodeAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        id = parms.getString("id");
        title = parms.getString("title");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_qrcode_all;
    }

    @Override
    public void initView(View view) {
        // Uses the title read in initParms, so the arguments must be read before the views are set
        // up.
        setTitle(title);
        setIsshowLeftImgBtn(true);
        iv_line = (ImageView) view.findViewById(R.id.iv_line);
        iv_qcode = (ImageView) view.findViewById(R.id.iv_qcode);

        iv_line.setOnClickListener(this);
        iv_qcode.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        Bitmap qrCodeBitmap = null;
        try {
            // Uses the same size and icon as the full-size QR view. On WriterException the bitmap
            // stays null and the image view is left blank.
            qrCodeBitmap = EncodingHandler.createCode(id, 700,
                    BitmapFactory.decodeResource(getResources(), R.drawable.app_icon), 40);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        iv_qcode.setImageBitmap(qrCodeBitmap);

        // At 680 by 240 the barcode is shown unrotated; only the full-size view turns it on its
        // side.
        Bitmap bitmap = BarcodeCreater.creatBarcode(MApplication.gainContext(), id, 680, 240, true);
        iv_line.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_line://条形码
                // The back stack entry named "QRcodeAllFragment" lets BigQRcodeFragment's
                // popBackStack bring this screen back.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_parent, BigQRcodeFragment.newInstance(id, BigQRcodeFragment.TIAO_CODE))
                        .addToBackStack("QRcodeAllFragment")
                        .commit();
                break;
            case R.id.iv_qcode://二维码
                // Same transaction as the barcode case, differing only in the ER_CODE type passed
                // on.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_parent, BigQRcodeFragment.newInstance(id, BigQRcodeFragment.ER_CODE))
                        .addToBackStack("QRcodeAllFragment")
                        .commit();
                break;
        }
    }
}
