package android.databinding;

/**
 * The app's binding component: handed to every binding class when it is made. The app's layouts
 * use only static binding adapters, so it asks for no adapter instances.
 */
public interface DataBindingComponent {
}
