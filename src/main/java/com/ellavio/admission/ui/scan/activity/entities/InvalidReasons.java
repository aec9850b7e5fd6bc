/*
 * Enumerates refusal reasons, each with a numeric code, a message string resource and a mutable
 * flag. Because enum constants are single shared instances, the flag set through any setter is
 * seen process-wide until resetEnum sets every flag back to true. getInvalidReasonForId maps a
 * code back to its constant, and writeToParcel writes the message resource, code and flag in that
 * order.
 */
package com.ellavio.admission.ui.scan.activity.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellavio.admission.R;

import creators.ParcelableCreator;

public enum InvalidReasons implements Parcelable {
    InactiveSubscription(0, R.string.not_active_membership),
    InactiveSetting(1, R.string.valid_activeSetting),
    InvalidTurns(2, R.string.valid_Turns),
    InvalidTurnsPerPeriod(3, R.string.valid_TurnsPerPeriod),
    InvalidPeriod(4, R.string.valid_Period),
    InvalidHolidayCalendar(5, R.string.valid_HolidayCalendar),
    InvalidSubscriptionCalendar(6, R.string.valid_SubscriptionCalendar),
    InvalidActivation(7, R.string.valid_activation),
    InvalidSubscriptionMinutes(8, R.string.valid_SubscriptionMinutes),
    InvalidLinkedExposition(9, R.string.valid_LinkedExpoistion),
    HallForSubscriptionIsInvalid(10, R.string.valid_hallForSubscription),
    ReservationForSubscriptionIsInvalid(11, R.string.valid_reservationForSubscription),
    TimeIsInvalid(12, R.string.invalid_time),
    InvalidAccessGroupCalendar(13, R.string.valid_AccessGroupCalendar),
    InvalidAntiPassBack(14, R.string.valid_AntiPassBack),
    InvalidChipKnip(15, R.string.valid_ChipKnip),
    InvalidCredits(16, R.string.valid_Credits),
    InvalidMaxTime(17, R.string.valid_MaxTime),
    InvalidMinTime(18, R.string.valid_MinTime),
    InvalidCollectionContract(19, R.string.collection_contract),
    DigitalWalletHasOutstandingCredit(20, R.string.digi_wallet_outstanding_limit),
    DigitalWalletHasInsufficientBalance(21, R.string.digi_wallet_sufficient_bal),
    DigitalWalletNotFoundForOverdueMinutes(22, R.string.digi_wallet_overdue_minutes);

    public static final Creator<InvalidReasons> CREATOR = new ParcelableCreator(1);

    /**
     * Fixed-size list backed by the values() array, so it holds the same shared constants and
     * their flags.
     */
    public static final java.util.List<InvalidReasons> all = java.util.Arrays.asList(values());

    public final int messageResId;
    public final int code;
    /**
     * Per-constant mutable state that persists across every caller until resetEnum runs.
     */
    public boolean enabled = true;

    InvalidReasons(int code, int messageResId) {
        this.code = code;
        this.messageResId = messageResId;
    }

    /** The flag is true while this reason does not block the subscription ("ignored"). */
    public boolean isExpired() {
        return enabled;
    }

    /**
     * setExpired and setReasonValid write the same flag, so the later call wins.
     */
    public void setExpired(boolean expired) {
        enabled = expired;
    }

    /**
     * Reads the same flag as isExpired.
     */
    public boolean isReasonValid() {
        return enabled;
    }

    public void setReasonValid(boolean valid) {
        enabled = valid;
    }

    public int getReasonId() {
        return code;
    }

    public int getReasonNameId() {
        return messageResId;
    }

    /**
     * Returns the message resource id, the same value as getReasonNameId, not the numeric code.
     */
    public int getStatusCode() {
        return messageResId;
    }

    public static void resetEnum() {
        for (InvalidReasons reason : values()) {
            reason.enabled = true;
        }
    }

    /**
     * Linear search by code; an unknown id such as 23 returns null, so callers must check the
     * result.
     */
    public static InvalidReasons getInvalidReasonForId(int id) {
        for (InvalidReasons reason : values()) {
            if (reason.code == id) {
                return reason;
            }
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Written as message resource, code, then the flag as byte 1 or 0; whatever reads the
        // parcel must consume them in this order.
        dest.writeInt(messageResId);
        dest.writeInt(code);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }
}
