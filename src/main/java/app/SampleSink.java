/*
 * A Sink that also accepts a collection of samples under one key.
 */
package app;

import java.util.Collection;

public
interface SampleSink extends Sink {

    void add( Key key, Collection<Sample> samples );

}
