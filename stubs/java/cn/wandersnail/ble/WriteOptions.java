// Stand-in for EasyBLE (cn.wandersnail:easyble-x, an AAR driving the BLE radio).
package cn.wandersnail.ble;

/** How a write is split and paced. */
public class WriteOptions {
    WriteOptions() {
    }

    public static class Builder {
        public Builder setPackageSize(int size) {
            return this;
        }

        public Builder setPackageWriteDelayMillis(int millis) {
            return this;
        }

        public Builder setRequestWriteDelayMillis(int millis) {
            return this;
        }

        public Builder setWaitWriteResult(boolean wait) {
            return this;
        }

        public Builder setWriteType(int writeType) {
            return this;
        }

        public WriteOptions build() {
            return new WriteOptions();
        }
    }
}
