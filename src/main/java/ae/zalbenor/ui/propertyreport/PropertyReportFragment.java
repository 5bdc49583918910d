/*
 * Shows a bottom-sheet form for building a property report. It displays price and listing
 * recommendations read from the presenter and collects a note, three count fields and two
 * checkboxes. Once both storage permissions are held, it asks the presenter for a report. While
 * the report is produced, a progress dialog shows a spinner and switches to a download bar when
 * the presenter's progress stream reports a value above zero; on success the result opens in a PDF
 * screen. The close button, cancel, hiding the sheet and success all notify the weakly held
 * listener.
 */
package ae.zalbenor.ui.propertyreport;

import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseBottomSheetFragment;
import ae.zalbenor.ui.pdf.PdfRendererFragment;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PermissionEnum;
import ae.zalbenor.utils.PermissionHelper;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import javax.inject.Inject;

public class PropertyReportFragment extends BaseBottomSheetFragment implements PropertyReportView {

    /**
     * A trend percentage strictly above this value counts as higher than the trend and gets the
     * red badge with higher/more wording. Exactly 0 falls on the cheaper/less side with the green
     * badge.
     */
    private static final float PRICE_CHANGE_HIGH_THRESHOLD = 0F;

    @Inject
    PropertyReportMvpPresenter<PropertyReportView> presenter;
    @Inject
    DeviceManager deviceManager;
    @Inject
    PermissionHelper permissionUtil;

    @BindView(R.id.recommendation_trend_check)
    protected AppCompatCheckBox trendCheckbox;
    @BindView(R.id.recommendation_price_check)
    protected AppCompatCheckBox priceCheckbox;

    @BindView(R.id.layout_recommendation)
    protected RelativeLayout recommendationLayout;
    @BindView(R.id.layout_recommendation_price)
    protected RelativeLayout priceRecommendationLayout;
    @BindView(R.id.layout_recommendation_trend)
    protected RelativeLayout trendRecommendationLayout;
    @BindView(R.id.note_content)
    protected TextInputEditText noteEditText;

    @BindView(R.id.recommendation_price_description)
    protected TextView priceTextView;
    @BindView(R.id.recommendation_price_image)
    protected TextView priceImageText;
    @BindView(R.id.recommendation_trend_image)
    protected TextView trendImageText;
    @BindView(R.id.recommendation_trend_description)
    protected TextView trendTextView;

    @BindView(R.id.lead_content)
    protected TextInputEditText leadEditText;
    @BindView(R.id.offers_content)
    protected TextInputEditText offersEditText;
    @BindView(R.id.viewing_content)
    protected TextInputEditText viewingEditText;

    /**
     * Held weakly so the fragment does not keep the listener alive. It stays null unless
     * newInstance set it.
     */
    private WeakReference<ReportListener> listener;
    /**
     * Holds the progress subscription from setUp and each report request. It is created in setUp,
     * so report generation relies on setUp having run first, and it is disposed in onDestroyView.
     */
    private CompositeDisposable disposables;
    /**
     * updateProgress may replace this dialog when it switches a showing spinner to a bar, so code
     * must read the field rather than keep its own copy.
     */
    private ProgressDialog progressDialog;

    @OnClick(R.id.btn_close)
    public void closeClicked(View view) {
        logInteractionOnCrashlytics(view);
        // The listener is notified first. Dismissing the dialog directly does not pass through
        // onCancel, so without this call the listener would not hear of the close.
        notifyListenerClosed();
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_create_report)
    public void createReportClicked(View view) {
        logInteractionOnCrashlytics(view);
        // Both storage permissions are requested. onAllGranted starts generation, while a denial
        // leaves the sheet open with nothing started.
        permissionUtil.requestPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {
                startReportGeneration();
            }

            @Override
            public void onDenied() {
                //do nothing on denied
            }
        }, PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE);
    }

    private void startReportGeneration() {
        // Each request gets a fresh spinner, shown only on subscribe. Progress starts at 0 so that
        // the first positive update from the stream makes updateProgress switch it to a bar.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setMessage(getResources().getString(R.string.report_generation));
        progressDialog.setTitle(R.string.action_create_report);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The request runs on the io scheduler and its callbacks on the main thread, because they
        // touch the dialog and start fragment transactions.
        disposables.add(presenter.generateReport(
                noteEditText.getText().toString(),
                trendCheckbox.isChecked(),
                priceCheckbox.isChecked(),
                leadEditText.getText().toString(),
                viewingEditText.getText().toString(),
                offersEditText.getText().toString()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> progressDialog.show())
                .doFinally(() -> {
                    // The field is read when the request finishes, so this dismisses whichever
                    // dialog updateProgress left in place, spinner or bar. doFinally also runs
                    // when the request is disposed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                })
                .doOnError(throwable -> {
                    timber.log.Timber.e(throwable, "Error during the generate report");
                    // onError is the view's error hook. The empty error consumer below still
                    // matters: without it the failure would go to the global Rx error handler.
                    onError(throwable);
                })
                .subscribe(reportUrl -> {
                    timber.log.Timber.d("report generation succeeded");
                    // The presenter's result string goes to the PDF screen, and only after that is
                    // the listener told and the sheet dismissed.
                    PdfRendererFragment pdfRendererFragment = PdfRendererFragment.newInstance(reportUrl);
                    getBaseActivity().showFragment(pdfRendererFragment);
                    notifyListenerClosed();
                    dismiss();
                }, throwable -> {
                    // doOnError has already shown it.
                })
        );
    }

    /**
     * Package-visible so the bottom-sheet callback can call it. It does nothing when no listener
     * was given or the listener has already been collected.
     */
    final void notifyListenerClosed() {
        // the listener is only set through newInstance, not when the system recreates the fragment
        if (this.listener == null) {
            return;
        }
        ReportListener reportListener = this.listener.get();
        if (reportListener != null) {
            reportListener.onReportClosed();
        }
    }

    /**
     * The property travels in the arguments bundle under EXTRA_PROPERTY, which onCreateView reads
     * back, so the property outlives fragment recreation.
     */
    public static PropertyReportFragment newInstance(Property property, ReportListener listener) {
        PropertyReportFragment fragment = new PropertyReportFragment();
        fragment.listener = new WeakReference<>(listener);

        Bundle args = new Bundle();
        args.putParcelable("EXTRA_PROPERTY", property);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first value above 0 switches the dialog to a horizontal bar with the download
     * message. Later updates only move the bar: 0, 0, 35 switches once, then shows 35.
     */
    private void updateProgress(int progress) {
        // Works on a local variable because the field may be replaced partway through this method.
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            if (dialog.getProgress() == 0 && progress > 0) {
                boolean showing = dialog.isShowing();
                if (showing) {
                    // The style only applies before the first show, so a shown spinner is replaced.
                    dialog.dismiss();
                    // The replacement needs its max and title set again. Style and message are set
                    // just below, for both the replaced and the unshown dialog.
                    dialog = new ProgressDialog(getActivity());
                    dialog.setMax(100);
                    dialog.setTitle(R.string.action_create_report);
                    this.progressDialog = dialog;
                }
                // A dialog that is not showing yet changes style in place and stays hidden until
                // its subscription shows it.
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setMessage(getResources().getString(R.string.download_progress));
                if (showing) {
                    dialog.show();
                }
            }
            // Every value is written, including the one that caused the switch, so the new bar
            // starts at that value.
            dialog.setProgress(progress);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel comes from back or an outside touch. The listener is told after the base
        // handling.
        notifyListenerClosed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet behaviour is looked up in the show listener, from the dialog's
        // design_bottom_sheet container, and gets the callback that reacts to the sheet being
        // hidden.
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new PropertyReportBottomSheetCallback(
                    PropertyReportFragment.this
            ));
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_report, container, false);
        // The unbinder is handed to the base class, which owns releasing the bindings.
        setUnBinder(ButterKnife.bind(this, view));
        final Bundle args = getArguments();
        if (args != null) {
            // Every presenter getter reads this property, so it must be set before setUp or report
            // generation query the presenter.
            presenter.setProperty(args.getParcelable("EXTRA_PROPERTY"));
        }
        // Attached here for each created view and detached in onDestroyView, so the pair follows
        // the view's lifetime.
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, then all Rx work is disposed. A running report request
        // stops and its doFinally closes the progress dialog.
        presenter.onDetach();
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String permissions[],
            @NonNull int[] grantResults
    ) {
        // An interrupted permission request can deliver empty arrays, and nothing starts in that
        // case.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // The two storage permissions are chained. Generation starts only when the answered one is
        // granted and the other is already held; otherwise the other is requested with its own
        // code. Example: READ granted with WRITE missing requests WRITE, and the WRITE answer then
        // finds READ held and starts generation. A denied answer does nothing.
        switch (PermissionEnum.fromRequestCode(requestCode)) {
            case READ_EXTERNAL_STORAGE:
                if (permissions[0].equalsIgnoreCase(PermissionEnum.READ_EXTERNAL_STORAGE.getKey()) && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissionUtil.isPermissionGranted(PermissionEnum.WRITE_EXTERNAL_STORAGE, getContext())) {
                    startReportGeneration();
                } else if (permissions[0].equalsIgnoreCase(PermissionEnum.READ_EXTERNAL_STORAGE.getKey()) && grantResults[0] == PackageManager.PERMISSION_GRANTED && !permissionUtil.isPermissionGranted(PermissionEnum.WRITE_EXTERNAL_STORAGE, getContext())) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionEnum.WRITE_EXTERNAL_STORAGE.getRequestCode());
                }
                break;
            case WRITE_EXTERNAL_STORAGE:
                if (permissions[0].equalsIgnoreCase(PermissionEnum.WRITE_EXTERNAL_STORAGE.getKey()) && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissionUtil.isPermissionGranted(PermissionEnum.READ_EXTERNAL_STORAGE, getContext())) {
                    startReportGeneration();
                } else if (permissions[0].equalsIgnoreCase(PermissionEnum.WRITE_EXTERNAL_STORAGE.getKey()) && grantResults[0] == PackageManager.PERMISSION_GRANTED && !permissionUtil.isPermissionGranted(PermissionEnum.READ_EXTERNAL_STORAGE, getContext())) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionEnum.READ_EXTERNAL_STORAGE.getRequestCode());
                }
                break;
            // Codes this enum cannot map are passed to the base fragment.
            case UNDEFINDED:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setUp(View view) {
        // Shows at most one decimal, with no trailing zero. After Math.abs removes the sign,
        // -12.34 shows as 12.3 and 5.0 shows as 5.
        DecimalFormat df = new DecimalFormat("#.#");
        disposables = new CompositeDisposable();

        // Progress comes from the presenter's subject. Values emitted before this subscription are
        // not replayed.
        disposables.add(presenter
                .getProgressValue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer progress) -> {
                    updateProgress(progress);
                }));

        recommendationLayout.setVisibility(presenter.hasRecommendation() ? View.VISIBLE : View.GONE);

        if (presenter.hasPriceRecommendation()) {
            priceRecommendationLayout.setVisibility(View.VISIBLE);
            // The sign only picks the wording; the shown number is never negative. Example: -8
            // gives 8 with the cheaper text, and 3.5 gives 3.5 with the higher text.
            priceImageText.setText(getString(R.string.price_recommendation_percent,
                    df.format(Math.abs(presenter.getTrendPercentage())),
                    presenter.getTrendPercentage() > PRICE_CHANGE_HIGH_THRESHOLD
                            ? getString(R.string.price_recommendation_higher)
                            : getString(R.string.price_recommendation_cheaper)
            ));

            Bedroom bedroom = presenter.getBedroom();
            String bedroomText = "";

            if (bedroom != null) {
                // The bedroom key is a string resource. A label made only of digits is replaced by
                // the plural form for that count, so "2" becomes the two-bedroom plural; any other
                // label is used as it is.
                bedroomText = getString(bedroom.getKey());

                if (bedroomText.matches("(\\d)*")) {
                    bedroomText = getResources()
                            .getQuantityString(R.plurals.property_bedroom, Integer.valueOf(bedroomText), Integer.valueOf(bedroomText));
                }
            }

            priceTextView.setText(getString(R.string.price_recommendation_description,
                    df.format(Math.abs(presenter.getTrendPercentage())),
                    presenter.getTrendPercentage() > PRICE_CHANGE_HIGH_THRESHOLD
                            ? getString(R.string.price_recommendation_more)
                            : getString(R.string.price_recommendation_less),
                    bedroomText,
                    presenter.getPropertyType(),
                    presenter.getTrendLocation()
            ));

            if (presenter.getTrendPercentage() > PRICE_CHANGE_HIGH_THRESHOLD) {
                priceImageText.setBackground(getActivity().getDrawable(R.drawable.shape_round_corner_price_red));
            } else {
                priceImageText.setBackground(getActivity().getDrawable(R.drawable.shape_round_corner_price_green));
            }
        } else {
            priceRecommendationLayout.setVisibility(View.GONE);
        }

        if (presenter.hasTrendRecommendation()) {
            trendRecommendationLayout.setVisibility(View.VISIBLE);
            // Only the badge text is capitalised: PREMIUM or premium both become Premium. The
            // description below uses the raw value.
            String trend = presenter.getSuggestedTrend().substring(0, 1).toUpperCase()
                    + presenter.getSuggestedTrend().substring(1).toLowerCase();
            // The plural category comes from the boost truncated to int, while the shown number
            // keeps one decimal. Example: 1.5 selects the quantity-1 form and prints 1.5.
            String boost = getResources().getQuantityString(R.plurals.suggestion_boost, (int) presenter.getSuggestedBoost(), df.format(presenter.getSuggestedBoost()));
            trendImageText.setText(trend);

            // The comparison ignores case, so any casing of premium gets the gold badge.
            if (presenter.getSuggestedTrend().equalsIgnoreCase("premium")) {
                trendImageText.setBackground(getActivity().getDrawable(R.drawable.shape_round_corner_trend_gold));
            } else {
                trendImageText.setBackground(getActivity().getDrawable(R.drawable.shape_round_corner_trend));
            }

            trendTextView.setText(getString(R.string.trend_recommendation_description,
                    presenter.getSuggestedTrend(),
                    boost
            ));
        } else {
            trendRecommendationLayout.setVisibility(View.GONE);
        }
        trendRecommendationLayout.setVisibility(presenter.hasTrendRecommendation() ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives onReportClosed from the close paths. The fragment holds it only weakly, so the
     * caller must keep it reachable itself.
     */
    public interface ReportListener {

        void onReportClosed();
    }



}
