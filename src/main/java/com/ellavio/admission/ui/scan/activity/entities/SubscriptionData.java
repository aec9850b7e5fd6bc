package com.ellavio.admission.ui.scan.activity.entities;

import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.ExpositionDetailsNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One subscription of a scanned card as the scan screens show it: name, turns, end date, price
 * group, the check flags, and after validation its reasons and validity. Serializable, because the
 * list travels to the membership screen as an intent extra ("parent_array").
 */
public class SubscriptionData implements Serializable {
    private String subId;
    private String subName;
    private String turn;
    private String subEndDate;
    private String creationDate;
    private String priceGroup;
    private boolean turnRemain;
    private boolean period;
    private boolean museumPass;
    private Date endDateInLocalDate;
    private String lastEntryDate;
    private String extraInfo1;
    private String extraInfo2;
    private String extraInfo3;
    private long remainingTurns;
    private long remainingDays;
    private ExpositionDetailsNew expositionDetails;
    private Boolean manualValidation = false;
    private Serializable picture;
    private List<InvalidSubscriptionReasonsData> reasonsData = new ArrayList<>();
    private boolean valid = true;
    private boolean selected;
    private String message;

    /** Form of the result screens: turns text and end date, turn flag before period flag. */
    public SubscriptionData(String subId, String subName, String turn, String subEndDate,
                            String priceGroup, boolean turnRemain, boolean period, boolean museumPass,
                            Date endDateInLocalDate, String lastEntryDate, String extraInfo1,
                            String extraInfo2, String extraInfo3) {
        this.subId = subId;
        this.subName = subName;
        this.turn = turn;
        this.subEndDate = subEndDate;
        this.priceGroup = priceGroup;
        this.turnRemain = turnRemain;
        this.period = period;
        this.museumPass = museumPass;
        this.endDateInLocalDate = endDateInLocalDate;
        this.lastEntryDate = lastEntryDate;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
        this.extraInfo3 = extraInfo3;
    }

    /** Form of the scan view model: creation date and group name, period flag before turn flag. */
    public SubscriptionData(String subId, String subName, String creationDate, String priceGroup,
                            boolean period, boolean turnRemain, boolean museumPass, String lastEntryDate,
                            String extraInfo1, String extraInfo2, String extraInfo3) {
        this(subId, subName, null, null, priceGroup, turnRemain, period, museumPass, null,
                lastEntryDate, extraInfo1, extraInfo2, extraInfo3);
        this.creationDate = creationDate;
    }

    public String getSubId() { return subId; }
    public void setSubId(String subId) { this.subId = subId; }
    public String getSubscriptionId() { return subId; }
    public String getId() { return subId; }
    public String getSubName() { return subName; }
    /** The scan view model's name of the id (a museum pass is registered on it: museumPassId). */
    public String getName() { return subId; }
    /** Remaining turns as text; the turn count once a deduction reported one. */
    public String getTurn() { return turn != null ? turn : String.valueOf(remainingTurns); }
    public String getSubEndDate() { return subEndDate; }
    public String getEndDate() { return subEndDate; }
    public String getCreationDate() { return creationDate; }
    public String getPriceGroup() { return priceGroup; }
    public String getGroupName() { return priceGroup; }
    public boolean isTurnRemain() { return turnRemain; }
    public boolean isPeriod() { return period; }
    public boolean isMuseumPass() { return museumPass; }
    public Date getEndDateInLocalDate() { return endDateInLocalDate; }
    public String getLastEntryDate() { return lastEntryDate; }
    public String getExtraInfo1() { return extraInfo1; }
    public void setExtraInfo1(String extraInfo1) { this.extraInfo1 = extraInfo1; }
    public String getExtraInfo2() { return extraInfo2; }
    public void setExtraInfo2(String extraInfo2) { this.extraInfo2 = extraInfo2; }
    public String getExtraInfo3() { return extraInfo3; }
    public void setExtraInfo3(String extraInfo3) { this.extraInfo3 = extraInfo3; }
    public long getRemainingTurns() { return remainingTurns; }
    public void setRemainingTurns(long remainingTurns) {
        this.remainingTurns = remainingTurns;
        if (turn != null) turn = String.valueOf(remainingTurns);
    }
    public long getRemainingDays() { return remainingDays; }
    public void setRemainingDays(long remainingDays) { this.remainingDays = remainingDays; }
    public ExpositionDetailsNew getExpositionDetails() { return expositionDetails; }
    public void setExpositionDetails(ExpositionDetailsNew expositionDetails) { this.expositionDetails = expositionDetails; }
    public Boolean getManualValidation() { return manualValidation; }
    public void setManualValidation(Boolean manualValidation) { this.manualValidation = manualValidation; }
    public Serializable getPicture() { return picture; }
    public void setPicture(Serializable picture) { this.picture = picture; }
    public List<InvalidSubscriptionReasonsData> getReasonsData() { return reasonsData; }
    public void setReasonsData(List<InvalidSubscriptionReasonsData> reasonsData) { this.reasonsData = reasonsData; }
    public List<InvalidSubscriptionReasonsData> getInvalidSubReasonData() { return reasonsData; }
    public void setInvalidSubReasonData(List<InvalidSubscriptionReasonsData> reasons) { this.reasonsData = reasons; }
    public List<InvalidSubscriptionReasonsData> getInvalidReasons() { return reasonsData; }
    public boolean isValid() { return valid; }
    public void setValid(boolean valid) { this.valid = valid; }
    public boolean isSelected() { return selected; }

    // The names the result mapper (SubscriptionMapper) reads.
    public String getTitle() { return subName; }
    /** The id the result sheet activates an inactive membership by (SubscriptionId). */
    public String getCode() { return subId; }
    public boolean isShowDisplayValue() { return turnRemain; }
    public Long getDisplayValue() { return remainingTurns; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    /** A period subscription without end date starts on its first entry. */
    public boolean isFirstActivation() { return period && subEndDate == null && turn == null && creationDate == null; }
    public Object getActivationLabel() { return null; }
    public String getPrimaryInfo() { return extraInfo1; }
    public String getSecondaryInfo() { return extraInfo2; }
    public String getTertiaryInfo() { return extraInfo3; }
    public Object getDateTime() { return lastEntryDate; }
    /** A museum pass cannot be activated from the scan result. */
    public boolean isMembershipExcluded() { return museumPass; }
    public void setSelected(boolean selected) { this.selected = selected; }

    // The names the membership screen (MultipleMembershipFragment) reads.
    public ExpositionDetailsNew getExposition() { return expositionDetails; }
    /** Turns are counted: the remaining ones are shown and bound the entries to deduct. */
    public boolean getHasRemaining() { return turnRemain; }
    public long getRemainingCount() { return remainingTurns; }
    /** An active membership on that screen is a valid one. */
    public boolean isActive() { return valid; }
    /** Every subscription's article name is shown. */
    public boolean getShowName() { return true; }
    /** An entry was registered on it already. */
    public boolean isCheckedIn() { return lastEntryDate != null; }
}
