/*
 * Builds the company's QR code from the logged-in company's id and name and shows it as a 350 by
 * 350 pixel bitmap. The text is encoded as UTF-8 with ZXing's QRCodeWriter. Each module of the
 * resulting bit matrix is painted as an opaque black or white pixel.
 */
package com.hr1288.android.forhr.forhr.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.LoginInfo;

import java.util.Hashtable;

/**
 * 公司二维码: encodes "公司id#hr1288#公司名称", the text the job seeker's scanner opens as the
 * company's page.
 */
public class CreateQR extends Fragment {

	/**
	 * The side, in pixels, of both the bit matrix and the bitmap; the writer scales the code's
	 * modules to fill this square.
	 */
	private static final int QR_SIZE = 350;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hr_createqr, container, false);
		LoginInfo loginInfo = LoginInfo.getLoginInfo();
		createQRImage((ImageView) view.findViewById(R.id.imv),
				loginInfo.getCompanyID() + "#hr1288#" + loginInfo.getCompanyName());
		return view;
	}

	public void createQRImage(ImageView imageView, String str) {
		try {
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			// Without the UTF-8 hint, the Chinese characters of a company name would not be
			// carried correctly in the code.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
			int[] pixels = new int[QR_SIZE * QR_SIZE];
			// The pixels are stored row by row, so (x, y) goes to index y * 350 + x; for example,
			// x = 2 and y = 1 gives index 352.
			for (int y = 0; y < QR_SIZE; y++) {
				for (int x = 0; x < QR_SIZE; x++) {
					pixels[y * QR_SIZE + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
			imageView.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
}
