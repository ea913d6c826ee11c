/*
 * Builds a QR code from the resume guid, account guid and resume type passed in the intent and
 * shows it in an ImageView, with the intent's title plus "二维码" as the heading. onCreate joins the
 * three values with a "#hr1288#" separator and hands the result to createQRImage. That method
 * encodes it into a 350×350 BitMatrix and copies each module into an ARGB bitmap.
 */
package com.hr1288.android.forhr.forjob.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.util.Utils;

import java.util.Hashtable;

public class GuidQRWriter extends UmengActivity{
	ImageView QRWriter;
	String jobPostGuidStrings;//职位guid
	String accountGuid;
	String username;
	LayoutInflater inflater;
	String resumeidstr;
	int resumeid;
	String str;
	int QR_WIDTH;
	int QR_HEIGHT;
	WebView wv;
	String home_url="";
	String resuemType;
	String resumeGuid;
	String title="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forjob_guidqrwriter);
		QRWriter=(ImageView)findViewById(R.id.QRWriter);
		
		inflater=LayoutInflater.from(GuidQRWriter.this);
		
		ViewGroup left = (ViewGroup)findViewById(R.id.tab_title_left);
		inflater.inflate(R.layout.back_view,left);
		
		Utils.goBack(getWindow().getDecorView(),new GoBack() {
			@Override
			public void goBack() {
				GuidQRWriter.this.finish();
			}
		});
		
		 Intent intent=this.getIntent();
		 home_url=intent.getStringExtra("url");
		 title=intent.getStringExtra("title");
		 resuemType=intent.getStringExtra("resuemType");
		 resumeGuid=intent.getStringExtra("resumeGuid");
		 accountGuid=intent.getStringExtra("accountGuid");
 		 // For example, "a", "b" and "1" give "a#hr1288#b#hr1288#1"; a missing extra becomes the
 		 // literal text "null" in its slot.
 		 str= resumeGuid+"#hr1288#"+accountGuid+"#hr1288#"+resuemType;
		
		TextView tab_title=(TextView)findViewById(R.id.tab_title);
		tab_title.setText(title+"二维码");
		
		createQRImage(str);
		
	}
	
public void createQRImage(String str){ 
	    // The matrix, the pixel buffer and the bitmap all take their size from these two fields,
	    // so they always match.
	    QR_WIDTH=350;
		QR_HEIGHT=350;
			 try  { 
					 //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会导致图片不清晰       
					 Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();      
					 // UTF-8 is set so that non-ASCII characters in the text are encoded as UTF-8
					 // bytes.
					 hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); 
					 QRCodeWriter writer = new QRCodeWriter();    
					     
					BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT,hints); 
					   
					// The buffer is row-major: pixel (x, y) sits at y*QR_WIDTH+x, so (2, 1) lands
					// at index 352.
					int [] pixels = new  int[QR_WIDTH * QR_HEIGHT]; 
					
					 // 下面这里按照二维码的算法，逐个生成二维码的图片，    
					 //两个for循环是图片横列扫描的结果    
					 for ( int  y = 0 ; y < QR_HEIGHT; y++) { 
					 	for ( int  x = 0 ; x < QR_WIDTH; x++) { 
					 	    if (matrix.get(x, y)) { 
					 	    // Set modules become opaque black and unset ones opaque white.
					 	    pixels[y * QR_WIDTH + x] = 0xff000000 ; 
					 	}        
					 	else  pixels[y * QR_WIDTH + x] = 0xffffffff ;           
					 	}       
					 }   
					   
						// 生成二维码图片的格式，使用ARGB_8888   
					 Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,Bitmap.Config.ARGB_8888);  
					 // An offset of 0 and a stride of QR_WIDTH match the row-major layout filled
					 // above.
					 bitmap.setPixels(pixels, 0 , QR_WIDTH, 0 , 0 , QR_WIDTH,  
					QR_HEIGHT);  
					QRWriter.setImageBitmap(bitmap);
					 
					} 
				    catch (WriterException e) { 
				    	// On an encoding failure no bitmap is set, so the ImageView keeps whatever
				    	// it showed before.
				    	e.printStackTrace();
		         }        
		     }
		}
