// Stand-in for the EasyAdapter library (com.lxj.easyadapter, not served): c_2 is the row click
// listener (obfuscated name); a(position) runs for a tapped row.
package com.lxj.easyadapter;

public interface c_2 {
    void a(int position);
}
