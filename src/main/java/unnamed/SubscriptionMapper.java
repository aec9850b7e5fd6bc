/*
 * Builds a SubscriptionState from a SubscriptionData and scan extras. toSubscriptionState reads
 * two boolean flags from encrypted shared preferences, takes the first exposition period, decides
 * whether membership is shown and turns blank strings into null. The static $default helper fills
 * the parameters marked in a bitmask and then delegates to it. Date strings pass through two
 * private formatters that parse one pattern and reformat it, giving null when parsing fails.
 */
package unnamed;

import com.ellavio.admission.R;
import com.ellavio.admission.ui.scan.activity.entities.InvalidSubscriptionReasonsData;
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.ExpositionDetailsNew;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.utils.Utility;

public final class SubscriptionMapper {

    /**
     * Preferences are read on every call rather than cached, so a changed flag takes effect on the
     * next mapping.
     */
    public final EncryptedSharedPreferencesManager prefs;

    public SubscriptionMapper(EncryptedSharedPreferencesManager prefs) {
        this.prefs = prefs;
    }

    public SubscriptionState toSubscriptionState(
            SubscriptionData subscriptionData,
            String currentAppVersion,
            Integer remainingTurns,
            Long displayValue,
            DevaluateSubResultData.CultureEventInfo eventInfo,
            List<InvalidSubscriptionReasonsData> invalidReasonsData,
            List<Integer> statusIds
    ) {

        DevaluateSubResultData.CultureEventInfo updatedEventInfo = null;
        ExpositionDetailsNew.Period currentPeriod = null;


        // A null turn count is treated as unlimited, and only unlimited subscriptions can show
        // membership.
        var isUnlimited = remainingTurns == null ;


        // Event info is only used from version 8.1.1.0 on (versions compared numerically part by part)
        if (Utility.INSTANCE.isAfterRCXVersion8110(currentAppVersion)) {
            updatedEventInfo = eventInfo;
        }

        // When this flag is false or absent, the primary, secondary and tertiary info are all
        // passed as null.
        boolean prefExtraInfo = prefs.getSharedPreferences().getBoolean("prefExtraInfo", false);

        var expositionDetailsNew = subscriptionData.getExpositionDetails();

        if (expositionDetailsNew != null) {
            List<ExpositionDetailsNew.Period> periods = expositionDetailsNew.getPeriods();
            // Only the first period is used, and an empty list gives no period, so both period
            // dates become null.
            if(periods != null)
                currentPeriod = periods.isEmpty() ? null : periods.get(0);
        }

        // Membership is shown only if one of the invalid reasons has code 0
        boolean showMembership = false;
        // Membership also needs the subscription not to be excluded, the active-membership
        // preference to be true and at least one reason present; the loop stops at the first
        // reason whose code is 0.
        if (isUnlimited && !(subscriptionData.isMembershipExcluded()
        )&& prefs.getSharedPreferences().getBoolean("prefActiveMembership", false)
                && !invalidReasonsData.isEmpty()) {
            Iterator<InvalidSubscriptionReasonsData> it = invalidReasonsData.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((InvalidSubscriptionReasonsData) it.next()).getReasonCode() == 0) {
                        showMembership = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        // An empty row, seat or blank message becomes null. The display value is kept only when
        // the subscription allows it. The activation label is set only on first activation and
        // falls back to the first_time_activation string resource id. The list argument after the
        // message is always empty.
        return new SubscriptionState(
                subscriptionData.getTitle(),
                subscriptionData.getCode(),
                isUnlimited,
                remainingTurns,
                subscriptionData.isShowDisplayValue() ? displayValue : null,
                updatedEventInfo != null && updatedEventInfo.getRow() != null && updatedEventInfo.getRow().length() > 0 ? updatedEventInfo.getRow() : null,
                updatedEventInfo != null && updatedEventInfo.getSeatNumber() != null && updatedEventInfo.getSeatNumber().length() > 0 ? updatedEventInfo.getSeatNumber() : null,
                subscriptionData.getMessage() == null || subscriptionData.getMessage().trim().isEmpty() ? null : subscriptionData.getMessage(),
                java.util.Collections.emptyList(),
                subscriptionData.isFirstActivation() ? subscriptionData.getActivationLabel() != null ? subscriptionData.getActivationLabel() : Integer.valueOf(R.string.first_time_activation) : null,
                expositionDetailsNew != null ? expositionDetailsNew.getExpositionName() : null,
                currentPeriod != null
                        ? currentPeriod.getFrom() != null
                        ? formatPeriodDate(currentPeriod.getFrom())
                        : null
                        : null,

                currentPeriod != null
                        ? currentPeriod.getUntil() != null
                        ? formatPeriodDate(currentPeriod.getUntil())
                        : null
                        : null,
                prefExtraInfo ? subscriptionData.getPrimaryInfo() : null,
                prefExtraInfo ? subscriptionData.getSecondaryInfo() : null,
                prefExtraInfo ? subscriptionData.getTertiaryInfo() : null,
                statusIds,
                subscriptionData.getDateTime() != null ? formatTimestamp((String) subscriptionData.getDateTime()) : null,
                showMembership);
    }

    /**
     * Each set bit in i replaces one argument before delegating: 4 clears the turn count, 8 takes
     * the display value from the subscription, 16 clears event info, 32 swaps the reasons for an
     * empty list, and 64 builds statusIds from the reasons.
     */
    public static SubscriptionState toSubscriptionState$default(
            SubscriptionMapper subscriptionMapper,
            SubscriptionData subscriptionData,
            String str,
            Integer num,
            Long num2,
            DevaluateSubResultData.CultureEventInfo cultureEventInfo,
            ArrayList arrayList,
            List list2,
            int i) {

        // The reasons are held in a local so that bit 32 can replace them before bit 64 reads
        // them.
        List list = arrayList;
        if ((i & 4) != 0) {
            num = null;
        }
        if ((i & 8) != 0) {
            num2 = subscriptionData.getDisplayValue();
        }
        if ((i & 16) != 0) {
            cultureEventInfo = null;
        }
        if ((i & 32) != 0) {
            list = java.util.Collections.emptyList();
        }
        if ((i & 64) != 0) {
            // Because bit 32 runs first, i = 96 yields empty statusIds, while i = 64 with reasons
            // whose status codes are 3 and 5 yields [3, 5].
            List collectionSizeOrDefault = new ArrayList<>(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                collectionSizeOrDefault.add(Integer.valueOf(((InvalidSubscriptionReasonsData) it.next()).getStatusCode()));
            }
            list2 = collectionSizeOrDefault;
        }
        return subscriptionMapper.toSubscriptionState(subscriptionData, str, num, num2, cultureEventInfo, list, list2);
    }

    private final String formatTimestamp(String str) {
        String format;
        try {
            // The input has no zone, so it is read in the device's default time zone, and new
            // formatters are built on each call.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date parse = simpleDateFormat.parse(str);
            // The output uses a 12-hour clock with a marker, so a time of 13:05:00 becomes 01:05
            // PM.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
            parse.getClass();
            format = simpleDateFormat2.format(parse);
            return format;
        } catch (Exception e) {
            // Every exception is caught here, so a malformed timestamp gives a null date-time
            // rather than failing the mapping.
            e.printStackTrace();
            return null;
        }
    }

    private final String formatPeriodDate(String str) {
        String format;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date parse = simpleDateFormat.parse(str);
            // Unlike formatTimestamp, this output keeps the 24-hour clock and drops the seconds.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
            parse.getClass();
            format = simpleDateFormat2.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
            format = "";
        }
        return format.length() > 0 ? format : null;
    }
}
