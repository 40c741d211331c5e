package app.boost;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state or behaviour of its own.
 */
public class ListViewModel extends ViewModel {

}
