/*
 * Holds a single static RetrofitBuilder slot, which stays null until some caller assigns it.
 */
package unnamed;

public abstract class ScannerHolder {

    public static RetrofitBuilder instance;
}
