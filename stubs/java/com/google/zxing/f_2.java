// Stand-in for the ZXing writer interface as R8 renamed and narrowed it in the original build
// (com.google.zxing.f_2): l(contents, format, hints) encodes contents into a bit matrix whose size the
// writer fixes. The format, hint and matrix types are ZXing's own (zxing core is served).
package com.google.zxing;

import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public interface f_2 {
    BitMatrix l(String contents, BarcodeFormat format, EnumMap<EncodeHintType, ?> hints);
}
