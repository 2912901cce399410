// Stands in for JPush's cn.jpush.android.data.JPushCollectControl: which device data the push SDK may collect.
package cn.jpush.android.data;

public class JPushCollectControl {
    public final boolean imei, mac, imsi, ssid, bssid, wifi, cell;

    private JPushCollectControl(Builder b) {
        imei = b.imei;
        mac = b.mac;
        imsi = b.imsi;
        ssid = b.ssid;
        bssid = b.bssid;
        wifi = b.wifi;
        cell = b.cell;
    }

    public static class Builder {
        private boolean imei = true, mac = true, imsi = true, ssid = true, bssid = true, wifi = true, cell = true;

        public Builder imei(boolean v) { imei = v; return this; }
        public Builder mac(boolean v) { mac = v; return this; }
        public Builder imsi(boolean v) { imsi = v; return this; }
        public Builder ssid(boolean v) { ssid = v; return this; }
        public Builder bssid(boolean v) { bssid = v; return this; }
        public Builder wifi(boolean v) { wifi = v; return this; }
        public Builder cell(boolean v) { cell = v; return this; }

        public JPushCollectControl build() {
            return new JPushCollectControl(this);
        }
    }
}
