package melmelor.tasks;

public class EmptyMarker
{
}
