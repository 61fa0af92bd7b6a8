// Stand-in for datatransport's uploader holder (datatransport is not served): the event store it
// reads through.
package result;

import persistence.QueryRunner;

public class ResultHolder {
    public QueryRunner queryRunner;
}
