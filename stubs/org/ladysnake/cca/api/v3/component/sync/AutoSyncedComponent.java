// Stand-in for Cardinal Components API's AutoSyncedComponent; the real CCA is not served here.
package org.ladysnake.cca.api.v3.component.sync;

import org.ladysnake.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {
}
