// Stands in for AlertView 1.0.3 (com.bigkoo.alertview.OnItemClickListener): called with the alert
// and the tapped button's position (AlertView.CANCELPOSITION for the cancel button).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
