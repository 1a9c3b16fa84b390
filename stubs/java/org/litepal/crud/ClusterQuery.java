// Stand-in for LitePal 1.x (org.litepal.crud.ClusterQuery): the chained query of
// DataSupport.where/select: columns, condition (values as parameters), order, limit; find and count.
package org.litepal.crud;

import java.util.List;

/**
 * Offers only select, where, order, limit, find and count; LitePal's ClusterQuery also has offset
 * and aggregates such as sum and max.
 */
public class ClusterQuery {
    private String[] columns;
    private String[] conditions;
    private String order;
    private String limit;

    ClusterQuery() {
    }

    public ClusterQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.order = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, DataSupport.conditionClause(conditions),
                DataSupport.conditionArgs(conditions), order, limit);
    }

    public int count(Class<?> modelClass) {
        return DataSupport.count(modelClass, DataSupport.conditionClause(conditions), DataSupport.conditionArgs(conditions));
    }
}
