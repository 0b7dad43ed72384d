// Stand-in for cn.finalteam.okhttpfinal.OkHttpFinalConfiguration (OkHttpFinal, not served): the
// settings OkHttpFinal builds its OkHttp client from (the app uses the defaults).
package cn.finalteam.okhttpfinal;

public class OkHttpFinalConfiguration {

    final long timeoutMillis;

    private OkHttpFinalConfiguration(Builder builder) {
        this.timeoutMillis = builder.timeoutMillis;
    }

    public static class Builder {
        private long timeoutMillis = 30000;

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
