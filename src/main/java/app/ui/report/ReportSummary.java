/*
 * Adds no members to StatsSummary; ReportAdapter's mode 0 casts its data to it.
 */
package app.ui.report;

import app.ui.stats.StatsSummary;

public final class ReportSummary extends StatsSummary
{
}
