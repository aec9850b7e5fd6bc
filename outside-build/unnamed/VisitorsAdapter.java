/*
 * Turns VisitorBase items into two kinds of rows: date headers for DateValue items and visitor
 * rows for Visitor items, each showing one SubscriptionLog. getItemViewType tags a position 2 or
 * 1, onCreateViewHolder inflates and checks the layout for that tag, and onBindViewHolder casts
 * the holder by the item's class, so the three must agree for the same position. A visitor row
 * loads an image from a uri built from the names pair and the person id. It also shows the name,
 * card number, membership and a relative visit time, and colors the card by the access result.
 * onViewRecycled undoes the image setup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ellavio.admission.R;
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.Card;
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.PersonBase;
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog;

import kotlin.Pair;

public final class VisitorsAdapter extends androidx.paging.p {
    /**
     * Passed, with the row's SubscriptionLog, to the click listener of the access label on rows
     * whose log type is 0.
     */
    public final VisitorsAdapterCallback callback;
    /**
     * Handed to the image loader of every visitor row inside a SwitchingLambda, together with that
     * row's image uri.
     */
    public final VisitorsAdapterCallback imageCallback;
    /**
     * Read on each bind and never written here: first feeds EcdsaVerifier.buildUri, second goes
     * into the path, and null counts as two empty strings. Rows pick up a new value only when they
     * are bound again.
     */
    public Pair names;

    public VisitorsAdapter(VisitorsAdapterCallback callback, VisitorsAdapterCallback imageCallback) {
        this.callback = callback;
        this.imageCallback = imageCallback;
    }

    @Override
    public final int getItemViewType(int i) {
        VisitorBase visitorBase = (VisitorBase) w(i);
        // Any item that is not a DateValue, null included, is typed 1, which onCreateViewHolder
        // inflates as a visitor row.
        if (visitorBase instanceof DateValue) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        String timeText;
        VisitorBase visitorBase = (VisitorBase) w(i);
        // A null item leaves the holder untouched, so it keeps whatever it showed before.
        if (visitorBase != null) {
            if (visitorBase instanceof DateValue) {
                // This cast holds only because getItemViewType gave 2 for this position and
                // onCreateViewHolder made a DateViewHolder for 2.
                DateViewHolder dateViewHolder = (DateViewHolder) itemViewHolder;
                String date = ((DateValue) visitorBase).date;
                // A null date throws NullPointerException here, before the text is set.
                date.getClass();
                ((AppCompatTextView) dateViewHolder.binding.contentView).setText(date);
                return;
            } else if (visitorBase instanceof Visitor) {
                VisitorViewHolder visitorViewHolder = (VisitorViewHolder) itemViewHolder;
                SubscriptionLog subscriptionLog = ((Visitor) visitorBase).log;
                Pair pair = this.names;
                if (pair == null) {
                    pair = new Pair("", "");
                }
                final VisitorsAdapterCallback visitorsAdapterCallback = this.callback;
                // Both callbacks are dereferenced here, so a null one fails at bind time rather
                // than at construction.
                visitorsAdapterCallback.getClass();
                final VisitorsAdapterCallback visitorsAdapterCallback2 = this.imageCallback;
                visitorsAdapterCallback2.getClass();
                ItemBinding binding = visitorViewHolder.binding;
                PersonBase personBase = subscriptionLog.personBase;
                String personId;
                if (personBase != null) {
                    personId = personBase.id;
                } else {
                    personId = null;
                }
                // A missing person or id becomes an empty id: names ("base", "42") with no person
                // give the path PERSON/42/, and id 7 gives PERSON/42/7.
                if (personId == null) {
                    personId = "";
                }
                final String path = "PERSON/" + ((String) pair.getSecond()) + "/" + personId;
                // The path goes through TextHelper.trim before it and the first name reach
                // buildUri; the same uri is used both for loading and for the image callback.
                final String uri = EcdsaVerifier.buildUri((String) pair.getFirst(), TextHelper.trim(path).toString());
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.root;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) binding.accessContainer;
                Context context = linearLayoutCompat.getContext();
                context.getClass();
                MaterialCardView materialCardView = (MaterialCardView) binding.cardView;
                AppCompatTextView appCompatTextView = (AppCompatTextView) binding.accessTypeText;
                ShapeableImageView shapeableImageView = (ShapeableImageView) binding.imageView;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.initialsText;
                String fullName;
                String initials;
                // Initials stay null when there is no person or no full name, and then an empty
                // string is passed to loadImage.
                if (personBase != null && (fullName = personBase.getFullName()) != null) {
                    initials = UiHelper.abbreviate(2, fullName);
                } else {
                    initials = null;
                }
                EcdsaVerifier.loadImage(context, materialCardView, shapeableImageView, appCompatTextView2, initials == null ? "" : initials, uri, new SwitchingLambda(16, visitorsAdapterCallback2, uri));
                ((AppCompatTextView) binding.nameText).setText(personBase != null ? personBase.getFullName() : null);
                TextView numberView = (AppCompatTextView) binding.numberText;
                Card card = subscriptionLog.card;
                // A null card or person sets the text to null rather than leaving the old text in
                // a reused row.
                numberView.setText(card != null ? card.cardNumber : null);
                ((AppCompatTextView) binding.membershipText).setText(subscriptionLog.subscriptionName);
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) binding.visitTimeText;
                Context context2 = appCompatTextView3.getContext();
                context2.getClass();
                // Each TimeAgo subtype maps to its own string resource, and the counted ones
                // format their count, e.g. HoursAgo with count 3 fills label_hours_ago with 3.
                // ExactTime shows its own text. Any other value, null included, calls
                // SecureLogger.fail and returns before the time text and access state are set.
                TimeAgo timeAgo = subscriptionLog.showTime;
                if (timeAgo instanceof LastWeek) {
                    timeText = context2.getString(R.string.label_last_week);
                    timeText.getClass();
                } else if (timeAgo instanceof DaysAgo) {
                    timeText = context2.getString(R.string.label_days_ago, Integer.valueOf(((DaysAgo) timeAgo).count));
                    timeText.getClass();
                } else if (timeAgo instanceof Yesterday) {
                    timeText = context2.getString(R.string.label_yesterday);
                    timeText.getClass();
                } else if (timeAgo instanceof HoursAgo) {
                    timeText = context2.getString(R.string.label_hours_ago, Integer.valueOf(((HoursAgo) timeAgo).count));
                    timeText.getClass();
                } else if (timeAgo instanceof AnHourAgo) {
                    timeText = context2.getString(R.string.label_an_hour_ago);
                    timeText.getClass();
                } else if (timeAgo instanceof MinutesAgo) {
                    timeText = context2.getString(R.string.label_minutes_ago, Integer.valueOf(((MinutesAgo) timeAgo).count));
                    timeText.getClass();
                } else if (timeAgo instanceof AMinuteAgo) {
                    timeText = context2.getString(R.string.label_a_minute_ago);
                    timeText.getClass();
                } else if (timeAgo instanceof SecondsAgo) {
                    timeText = context2.getString(R.string.label_seconds_ago, Integer.valueOf(((SecondsAgo) timeAgo).count));
                    timeText.getClass();
                } else if (timeAgo instanceof JustNow) {
                    timeText = context2.getString(R.string.label_just_now);
                    timeText.getClass();
                } else if (!(timeAgo instanceof ExactTime)) {
                    SecureLogger.fail();
                    return;
                } else {
                    timeText = ((ExactTime) timeAgo).text;
                }
                appCompatTextView3.setText(timeText);
                Integer num = subscriptionLog.logType;
                // Log type 1 shows the access container (0 is View.VISIBLE) with the access color
                // on the card stroke and label, and removes the label's click listener, which a
                // reused no-access row could still carry. Type 0 shows it in the no-access color
                // with a listener. Null or any other value hides it with 8, View.GONE.
                if (num != null && num.intValue() == 1) {
                    linearLayoutCompat2.setVisibility(0);
                    appCompatTextView.setText(appCompatTextView.getContext().getString(R.string.access));
                    Context context3 = materialCardView.getContext();
                    context3.getClass();
                    materialCardView.setStrokeColor(UiHelper.getColor(context3, R.color.visit_access));
                    Context context4 = appCompatTextView.getContext();
                    context4.getClass();
                    appCompatTextView.setTextColor(UiHelper.getColor(context4, R.color.visit_access));
                    appCompatTextView.setOnClickListener(null);
                    return;
                } else if (num != null && num.intValue() == 0) {
                    linearLayoutCompat2.setVisibility(0);
                    appCompatTextView.setText(appCompatTextView.getContext().getString(R.string.no_access));
                    Context context5 = materialCardView.getContext();
                    context5.getClass();
                    materialCardView.setStrokeColor(UiHelper.getColor(context5, R.color.visit_no_access));
                    Context context6 = appCompatTextView.getContext();
                    context6.getClass();
                    appCompatTextView.setTextColor(UiHelper.getColor(context6, R.color.visit_no_access));
                    appCompatTextView.setOnClickListener(new ItemClickListener(7, visitorsAdapterCallback, subscriptionLog));
                    return;
                } else {
                    linearLayoutCompat2.setVisibility(8);
                    return;
                }
            } else {
                SecureLogger.fail();
                return;
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 2 inflates the date layout; any other type, not only 1, inflates the visitor
        // layout.
        if (i == 2) {
            final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visitors_time, viewGroup, false);
            AppCompatTextView dateView = (AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.tvDate);
            if (dateView != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                return new DateViewHolder(new SingleViewBinding(3, dateView, frameLayout));
            }
            // Reports the resource name of the absent tvDate view; the null after it is returned
            // only if raise returns.
            ExceptionHelper.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvDate)));
            return null;
        }
        final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visitor, viewGroup, false);
        // missingId is set just before each lookup, so when a lookup fails the message names the
        // first absent view, e.g. tvAccessType when the card and image exist but it does not.
        int missingId = R.id.cvVisitor;
        MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(inflate2, R.id.cvVisitor);
        if (cardView != null) {
            missingId = R.id.ivVisitor;
            ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate2, R.id.ivVisitor);
            if (imageView != null) {
                // The inflated root itself is cast to LinearLayoutCompat and passed twice to
                // ItemBinding.
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate2;
                missingId = R.id.tvAccessType;
                AppCompatTextView accessTypeView = (AppCompatTextView) ViewFinder.findChildViewById(inflate2, R.id.tvAccessType);
                if (accessTypeView != null) {
                    missingId = R.id.tvVisitTime;
                    AppCompatTextView visitTimeView = (AppCompatTextView) ViewFinder.findChildViewById(inflate2, R.id.tvVisitTime);
                    if (visitTimeView != null) {
                        missingId = R.id.tvVisitorInitials;
                        AppCompatTextView initialsView = (AppCompatTextView) ViewFinder.findChildViewById(inflate2, R.id.tvVisitorInitials);
                        if (initialsView != null) {
                            missingId = R.id.tvVisitorMembership;
                            AppCompatTextView membershipView = (AppCompatTextView) ViewFinder.findChildViewById(inflate2, R.id.tvVisitorMembership);
                            if (membershipView != null) {
                                missingId = R.id.tvVisitorName;
                                AppCompatTextView nameView = (AppCompatTextView) ViewFinder.findChildViewById(inflate2, R.id.tvVisitorName);
                                if (nameView != null) {
                                    missingId = R.id.tvVisitorNumber;
                                    AppCompatTextView numberView = (AppCompatTextView) ViewFinder.findChildViewById(inflate2, R.id.tvVisitorNumber);
                                    if (numberView != null) {
                                        return new VisitorViewHolder(new ItemBinding(linearLayoutCompat, cardView, imageView, linearLayoutCompat, accessTypeView, visitTimeView, initialsView, membershipView, nameView, numberView, 1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ExceptionHelper.raise("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onViewRecycled(ItemViewHolder itemViewHolder) {
        // A null holder throws NullPointerException here.
        itemViewHolder.getClass();
        // Only visitor rows hold an image, so date rows need no cleanup.
        if (itemViewHolder instanceof VisitorViewHolder) {
            ItemBinding binding = ((VisitorViewHolder) itemViewHolder).binding;
            View imageView = (ShapeableImageView) binding.imageView;
            // Detaches the image view's click listener and hands the view, wrapped in an
            // ImageTarget, to the request manager's clear.
            imageView.setOnClickListener(null);
            ImageRequestManager requestManager = com.bumptech.glide.a.d(((LinearLayoutCompat) binding.root).getContext());
            requestManager.getClass();
            requestManager.clear(new ImageTarget(imageView));
        }
    }
}
