/*
 * Builder that takes a Fragment through attach and produces a FragmentGraph.
 */
package o;

import androidx.fragment.app.Fragment;

public interface FragmentGraphBuilder {
    FragmentGraphBuilder attach(Fragment fragment);

    FragmentGraph build();
}
