package unnamed;

import android.os.AsyncTask;

/**
 * The licence request NfcCardReader.initialize starts when no stored licence is valid and the device is
 * online (address SecurePrefs.target). The licence service is not part of this build, so no request
 * is made and nothing is stored: the request is refused and the library stays unverified and blocked.
 */
public final class RequestTask extends AsyncTask<String, Void, Boolean> {
    public final SecurePrefs prefs;

    public RequestTask(SecurePrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    protected Boolean doInBackground(String... targets) {
        NfcCardReader.verified = false;
        NfcCardReader.blocked = true;
        return Boolean.FALSE;
    }
}
