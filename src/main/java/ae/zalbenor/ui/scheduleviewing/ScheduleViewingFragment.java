/*
 * Shows a bottom sheet where the user picks a date and time for a live viewing of one property and
 * then submits it. The property comes in through the arguments and is handed to the presenter,
 * which also supplies the terms and conditions text through the view callbacks. A date picker
 * leads into a time picker, and both write into one shared Calendar. The schedule button checks
 * that Calendar and then subscribes to the presenter's broadcast request. Every way out (close
 * button, cancel, drag to hide, request error) tells the optional listener it was dismissed; only
 * a successful request reports a scheduled viewing.
 */
package ae.zalbenor.ui.scheduleviewing;

import ae.zalbenor.data.model.Property;
import ae.zalbenor.manager.R;
import ae.zalbenor.utils.DataDogLogger;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;
import ae.zalbenor.ui.webview.IntentFallback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ScheduleViewingFragment extends BaseBottomSheetFragment implements ScheduleViewingView {

    /**
     * Callbacks to the caller. A successful request calls onViewingScheduled, and every other way
     * of leaving the sheet calls onDismissed.
     */
    public interface ScheduleViewingFragmentListener {
        void onDismissed();

        void onViewingScheduled();
    }

    /**
     * Held weakly so the sheet does not keep its caller alive. It is set only in newInstance, so a
     * fragment rebuilt any other way has null here and both notify methods do nothing.
     */
    private WeakReference<ScheduleViewingFragmentListener> listenerRef;

    @Inject
    ScheduleViewingMvpPresenter<ScheduleViewingView> presenter;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.fragment_schedule_et)
    protected TextInputEditText selectedDateEt;
    @BindView(ae.zalbenor.manager.R.id.scrollView)
    protected NestedScrollView scrollView;
    @BindView(R.id.fragment_schedule_btn)
    protected Button scheduleButton;
    @BindView(R.id.fragment_schedule_terms_title)
    protected TextView termsTitle;
    @BindView(R.id.fragment_schedule_terms_content)
    protected TextView termsContent;

    @Inject
    DataDogLogger dogLogger;

    private CompositeDisposable disposables;

    /**
     * The property travels as a Parcelable argument, so the system can restore it. The listener is
     * kept only in a field.
     */
    public static ScheduleViewingFragment newInstance(Property property, ScheduleViewingFragmentListener listener) {
        ScheduleViewingFragment fragment = new ScheduleViewingFragment();
        fragment.listenerRef = new WeakReference<>(listener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PROPERTY", property);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_viewing, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The presenter must have its property before any request is made, because
            // createLiveViewingBroadcast reads it when the request is subscribed.
            presenter.setProperty(arguments.getParcelable("EXTRA_PROPERTY"));
        }
        // Attach happens after the property is set. updateTermsAndConditions, called from setUp,
        // calls back into this view through the presenter.
        presenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Holds the request subscription started in onScheduleClick. onDestroyView disposes it,
        // which also cancels an in-flight request.
        disposables = new CompositeDisposable();
        presenter.updateTermsAndConditions();
    }

    /**
     * A cancel (back press or tap outside) reports a dismissal just like the close button does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyDismissed();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the container is disposed and the base class unbinds
        // the views.
        presenter.onDetach();
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            // The sheet's frame is only reachable once the dialog is shown, so the lookup is done
            // in the show listener. Expanding it there stops the sheet from opening half
            // collapsed.
            final FrameLayout bottomSheet = dialog.findViewById(ae.zalbenor.manager.R.id.design_bottom_sheet);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // A new callback is added on each show. It dismisses the fragment when the sheet is
            // dragged to the hidden state.
            behavior.addBottomSheetCallback(new ScheduleViewingBottomSheetCallback(this));
        });
        return dialog;
    }

    /**
     * Package-private and final so ScheduleViewingBottomSheetCallback can call it. It is a no-op
     * when no listener was given or the listener has been collected.
     */
    final void notifyDismissed() {
        ScheduleViewingFragmentListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /*
     * Views click listeners
     * */
    @OnClick(R.id.fragment_schedule_close)
    public void closeClicked(View view) {
        logInteractionOnCrashlytics(view);
        notifyDismissed();
        // The listener is notified before the dialog is dismissed. onCancel is not relied on here,
        // since dismissing in code is not a cancel.
        getDialog().dismiss();
    }

    @OnClick(R.id.fragment_schedule_terms_content_url)
    public void onTermsClick() {
        Context context = getContext();
        new IntentFallback().open(context, Uri.parse(presenter.getTermsAndConditionsUrl()));
    }

    int year, month, dayOfMonth, hourOfDay, minute = 0;
    final Calendar calendar = Calendar.getInstance();

    @OnClick(R.id.fragment_schedule_et)
    public void inputDateClicked(View view) {
        // The field is disabled only while the picker is built and shown. show() only schedules
        // the fragment transaction, so the view is enabled again at once.
        view.setEnabled(false);
        // The picker opens on the date already in calendar: the last picked date, or today when
        // nothing has been picked yet.
        DatePickerDialog dateDialog = DatePickerDialog
                .newInstance(dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dateDialog.setCancelable(false);
        // The selectable range is today through the same day one year ahead, for example from the
        // 10th of one month to the 10th of that month a year later.
        dateDialog.setMinDate(Calendar.getInstance());
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.YEAR, 1);
        dateDialog.setMaxDate(maxCal);
        dateDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dateDialog.show(getFragmentManager(), "DatePickerDialog");
        view.setEnabled(true);
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
            ScheduleViewingFragment.this.year = year;
            ScheduleViewingFragment.this.month = month;
            ScheduleViewingFragment.this.dayOfMonth = dayOfMonth;
            // The three-argument set changes only the date, so calendar keeps its earlier hour and
            // minute until a time is picked.
            calendar.set(year, month, dayOfMonth);
            TimePickerDialog timePickerDialog = TimePickerDialog
                    .newInstance(timeSetListener, false);
            timePickerDialog.setCancelable(false);
            // Hours step by one and minutes by fifteen.
            timePickerDialog.setTimeInterval(1, 15);
            timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);

            Calendar current = Calendar.getInstance();
            int cHour = current.get(Calendar.HOUR_OF_DAY);
            int cMinute = current.get(Calendar.MINUTE);
            // For today, times start at the next full hour
            if (calendar.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
                Timepoint minTime = new Timepoint(cHour + 1);
                timePickerDialog.setMinTime(minTime);
            }
            // The initial selection is one hour after now, on every day. At 14:20 it is 15:20; on
            // today the minimum is 15:00, per the existing comment above.
            timePickerDialog.setInitialSelection(cHour + 1, cMinute);
            timePickerDialog.show(getFragmentManager(),
                    "TimePickerDialog");
            // The date is shown straight away, even before a time is picked, and uses whatever
            // time calendar already holds.
            selectedDateEt.setText(dateFormat.format(calendar.getTime()));
        }
    };

    /**
     * Gives the full weekday name, a two-digit day, a short month name, the year, and a 12-hour
     * time with an AM/PM marker, in the device's default locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy hh:mm aa");

    private TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePickerDialog view,
                                         int hourOfDay, int minute, int second) {
                    ScheduleViewingFragment.this.hourOfDay = hourOfDay;
                    ScheduleViewingFragment.this.minute = minute;
                    // Year, month and day come from the fields set in onDateSet. Seconds and
                    // milliseconds are left as calendar already had them.
                    calendar.set(year, month, dayOfMonth, ScheduleViewingFragment.this.hourOfDay,
                            ScheduleViewingFragment.this.minute);
                    selectedDateEt.setText(dateFormat.format(calendar.getTime()));
                    // Scrolls to the end of the content after a time is chosen.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            };

    @OnClick(R.id.fragment_schedule_btn)
    public void onScheduleClick(View view) {
        Calendar minCal = Calendar.getInstance();
        // A viewing must start at least 30 minutes from the moment of the tap. At 10:00, a picked
        // time of 10:15 gets the warning and 10:45 passes.
        minCal.add(Calendar.MINUTE, 30);
        if (calendar == null) {
            Toast.makeText(getContext(), "Select a Date", Toast.LENGTH_SHORT).show();
        } else if (calendar.getTime().before(minCal.getTime())) {
            Toast.makeText(getContext(), "Minimum date is 30 Minutes from now", Toast.LENGTH_SHORT).show();
        } else if (calendar.getTime().before(new Date())) {
            Toast.makeText(getContext(), "Select a valid Date and Time", Toast.LENGTH_SHORT).show();
        } else {
            // The request is added to disposables so onDestroyView can cancel it. A second tap
            // while a request is running starts another one.
            disposables.add(presenter.createLiveViewingBroadcast(calendar.getTime())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> progressBar.setVisibility(View.VISIBLE))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        progressBar.setVisibility(View.GONE);
                        dismiss();
                    })
                    .subscribe(liveViewing -> {
                        // Tracking runs first. The presenter catches its own failures, so the
                        // toast, the listener call and the logging still happen.
                        presenter.trackLiveViewingScheduled(liveViewing);
                        Toast.makeText(getActivity(),
                                getString(R.string.live_viewing_scheduled_action), Toast.LENGTH_SHORT).show();
                        notifyViewingScheduled();
                        dogLogger.logViewingScheduled(liveViewing);
                    }, throwable -> {
                        // A failed request is reported as a dismissal, not as a scheduled viewing.
                        // The error is then handed to onError and logged with the property.
                        notifyDismissed();
                        onError(throwable);
                        dogLogger.logViewingScheduleError(presenter.getProperty(), throwable);
                    }));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void showTermsTitle(String titleHtml) {
        // The two-argument fromHtml exists only from API 24 (N). Older devices use the deprecated
        // one-argument form, which renders the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsTitle.setText(Html.fromHtml(titleHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsTitle.setText(Html.fromHtml(titleHtml));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void showTermsContent(String contentHtml) {
        // HTML rendering treats a newline as white space, so line breaks in the configured text
        // are turned into br tags first. "a\nb" then shows on two lines.
        contentHtml = contentHtml.replace("\n", "<br/>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsContent.setText(Html.fromHtml(contentHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsContent.setText(Html.fromHtml(contentHtml));
        }
    }

    /**
     * Private, unlike notifyDismissed, because only the success path in onScheduleClick calls it.
     */
    private void notifyViewingScheduled() {
        ScheduleViewingFragmentListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onViewingScheduled();
        }
    }

}
