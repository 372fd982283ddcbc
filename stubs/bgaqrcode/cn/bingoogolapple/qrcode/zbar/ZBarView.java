// Stand-in for the QR-code scanner library's ZBarView (the library is not served): the scanner
// view with its native decoder; see QRCodeView (no camera here).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
