/*
 * ViewModel with no state or behaviour of its own.
 */
package app.boost;

import androidx.lifecycle.ViewModel;

public class DetailViewModel extends ViewModel {

}
