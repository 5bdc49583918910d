package ae.zalbenor.ui.base;

/**
 * Base interface that any class that wants to act as a presenter in the MVP (Model View Presenter)
 * pattern must implement. Generic interface that takes as a type a {@link MvpView} to which the
 * presenter should attach/detach.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * Attaches the view to the presenter.
     */
    void onAttach(V mvpView);

    /**
     * Detaches the view from the presenter.
     */
    void onDetach();

}
